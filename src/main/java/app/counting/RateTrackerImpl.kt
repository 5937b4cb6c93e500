package app.counting

import app.counter.Countable
import app.jaldavex.StepCountPreference

internal class RateTrackerImpl(
    private val cache: StepCountPreference,
    private val interactor: Countable
) : RateSessionTracker {

    /**
     * Copies the interactor's current count into the cache at each session start.
     */
    override fun onSessionStarted() {
        // Stored at once, without committing to disk synchronously
        cache.update(interactor.getCount(), false)
    }
}
