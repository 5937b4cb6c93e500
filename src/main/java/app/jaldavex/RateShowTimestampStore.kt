/*
 * Stores a Long in preferences under the key rate_show_timestamp via PreferenceCache, declaring
 * primitive long as its model class.
 */
package app.jaldavex

import android.content.Context
import app.cache.PreferenceCache
import com.google.gson.Gson

class RateShowTimestampStore(
        gson: Gson,
        context: Context
) : PreferenceCache<Long>(gson, context, "rate_show_timestamp"),
    TimestampPreference
{
    override fun getModelClass(): Class<Long> =
        Long::class.javaPrimitiveType!!
}
