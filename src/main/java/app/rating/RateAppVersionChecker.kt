/*
 * Returns true while the cached value is below a fixed constant, with a missing value counted as
 * 0; saving that constant makes it false.
 */
package app.rating

import app.jaldavex.LaunchCountPreference

class RateAppVersionChecker(private val rateAppVersionCache: LaunchCountPreference) : RateAppVersionCheck {

    override fun isVersionBelowThreshold(): Boolean {
        return 1600010801 > (rateAppVersionCache.getCached() ?: 0)
    }

}
