/*
 * One synchronous getter; the day count comes back as a plain Int.
 */
package app.subscription

/**
 * How many days the free trial lasts, as the app's settings hold it.
 */
interface TrialDaysInteractor {
    fun getTrialDays(): Int
}
