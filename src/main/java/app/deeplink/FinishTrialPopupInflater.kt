/*
 * A one-method interface; implementations switch the overlay from the Boolean.
 */
package app.deeplink

/**
 * A screen with the deep link loading overlay, shown while a link's content loads.
 */
interface FinishTrialPopupInflater {
    fun setLoadingState(isLoading: Boolean)
}
