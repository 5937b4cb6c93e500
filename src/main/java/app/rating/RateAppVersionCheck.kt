/*
 * Declares one synchronous boolean query; IsAppUpdatedSinceLastRate is an alias of this interface.
 */
package app.rating

/**
 * Whether the rate-app state was stored by a version older than the current rate rules.
 */
interface RateAppVersionCheck {
    fun isVersionBelowThreshold(): Boolean
}
