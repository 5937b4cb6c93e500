/*
 * Supplies the current rate interaction state from the preference cache and falls back to NONE
 * when nothing is cached; the fallback is a companion constant shared by all instances.
 */
package rate.interaction

import app.jaldavex.RateInteractionPreference
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState

class RateStateRepository(private val rateInteractionStateCache: RateInteractionPreference) : RateStateProvider {

    override fun getState(): RateInteractionState {
        return rateInteractionStateCache.getCached() ?: defaultState
    }

    companion object {
        @Deprecated("")
        private val defaultState: RateInteractionState = RateInteractionState.NONE
    }

}
