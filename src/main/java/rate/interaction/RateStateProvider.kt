/*
 * Read-only interface with a single getter for the interaction state.
 */
package rate.interaction

import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState

/** The user's last answer to the rate-app prompt, NONE if there was none. */
interface RateStateProvider {
    fun getState(): RateInteractionState
}
