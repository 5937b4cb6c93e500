/*
 * One method that takes a nullable Date; implementations decide what null yields.
 */
package app.subscription

import java.util.Date

/**
 * Counts the days between now and a date, such as the end of a trial or a subscription.
 */
interface DaysCalculator {
    fun daysUntil(date: Date?): Int
}
