/*
 * Stores a new rate session count in the preference cache, passing false as update's second
 * argument.
 */
package app.counter

import app.jaldavex.SessionCountPreference

class SetRateSessionCountImpl(
    private val rateSessionCountCache: SessionCountPreference
) : ValueListener {
    override fun onValueChanged(value: Int) {
        rateSessionCountCache.update(value, false)
    }
}
