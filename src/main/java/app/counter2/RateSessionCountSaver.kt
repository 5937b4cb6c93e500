/*
 * Reads the current count from the Countable and stores it in the ScreenCountPreference, passing
 * false as update's second argument.
 */
package app.counter2

import app.counter.Countable
import app.jaldavex.ScreenCountPreference

class RateSessionCountSaver(
    private val rateShowSessionCountCache: ScreenCountPreference,
    private val rateSessionCountInteractor: Countable
) : UpdateRateShowSessionCount {
    override fun saveCount() {
        rateShowSessionCountCache.update(rateSessionCountInteractor.getCount(), false)
    }
}
