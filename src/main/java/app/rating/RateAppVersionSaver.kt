/*
 * Stores the constant that RateAppVersionChecker compares against, so that check then returns
 * false.
 */
package app.rating

import app.jaldavex.LaunchCountPreference

class RateAppVersionSaver(private val rateAppVersionCache: LaunchCountPreference) : SetRateAppVersion {

    override fun saveRateAppVersion() {
        rateAppVersionCache.update(1600010801, false)
    }

}
