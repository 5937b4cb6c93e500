package app.jaldavex

import android.content.Context
import app.cache.PreferenceCache
import com.google.gson.Gson

class RateStateChangeTimestampStore(
        gson: Gson,
        context: Context
) : PreferenceCache<Long>(gson, context, "rate_state_change_timestamp"),
    DurationPreference
{
    // Long always has a primitive type, so the !! never throws.
    override val modelClass: Class<Long>
        get() = Long::class.javaPrimitiveType!!
}
