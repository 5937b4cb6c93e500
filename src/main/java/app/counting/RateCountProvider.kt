/*
 * Reads a cached count, falling back to 0 when none is stored, and writes new counts back to it.
 */
package app.counting

import app.jaldavex.StepCountPreference

internal class RateCountProvider(
    private val cache: StepCountPreference
) : RateStateChangeSessionCountInteractor {

    override fun getCount(): Int {
        return cache.getCached() ?: 0
    }

    override fun setCount(count: Int) {
        cache.update(count, false)
    }
}
