/*
 * Reads the rate session count from the preference cache, giving 0 when nothing is cached.
 */
package app.counter

import app.jaldavex.SessionCountPreference

class RateSessionCountInteractorImpl(
    private val rateSessionCountCache: SessionCountPreference
) : Countable {
    override fun getCount(): Int {
        return rateSessionCountCache.getCached() ?: 0
    }
}
