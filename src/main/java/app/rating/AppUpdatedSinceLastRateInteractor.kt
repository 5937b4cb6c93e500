package app.rating

/**
 * Whether the app was updated since the user last answered the rate-app prompt.
 */
interface AppUpdatedSinceLastRateInteractor {
    fun isAppUpdated(): Boolean
}
