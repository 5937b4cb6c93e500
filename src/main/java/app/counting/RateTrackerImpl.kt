package app.counting

import app.counter.RateSessionCountInteractor
import app.jaldavex.StepCountPreference

internal class RateTrackerImpl(
    private val cache: StepCountPreference,
    private val interactor: RateSessionCountInteractor
) : RateSessionTracker {

    /**
     * Copies the interactor's current count into the cache at each session start.
     */
    override fun onSessionStarted() {
        // The second argument keeps its default value
        cache.insert(interactor.getCount())
    }
}
