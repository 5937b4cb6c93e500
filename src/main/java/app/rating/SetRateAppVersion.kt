/*
 * Declares one write with no argument; the version value comes from the implementer.
 */
package app.rating

/**
 * Stores the version of the rate rules that the rate-app state now follows.
 */
interface SetRateAppVersion {
    fun saveRateAppVersion()
}
