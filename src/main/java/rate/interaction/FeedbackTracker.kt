package rate.interaction

import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState

/**
 * Records the user's answer to the rate-app prompt (liked, rated, dismissed, ...) together with
 * the timestamps and session counts that the prompt's rules measure from.
 */
interface FeedbackTracker {
    /** [force] records the change time and session count even when [state] is the stored one. */
    fun saveState(state: RateInteractionState, force: Boolean)
}
