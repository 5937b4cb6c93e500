/*
 * Stores a RateInteractionState in preferences under the key rate_interaction_state via
 * PreferenceCache with the given Gson, declaring that class as its model type.
 */
package app.jaldavex

import android.content.Context
import app.cache.PreferenceCache
import com.google.gson.Gson
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState

class RateInteractionStateStore(
        gson: Gson,
        context: Context
) : PreferenceCache<RateInteractionState>(gson, context, "rate_interaction_state"),
    RateInteractionPreference
{
    override fun getModelClass(): Class<RateInteractionState> =
        RateInteractionState::class.java
}
