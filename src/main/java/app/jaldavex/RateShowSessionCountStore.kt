/*
 * Stores an Int in preferences under the key rate_show_session_count via PreferenceCache,
 * declaring primitive int as its model class.
 */
package app.jaldavex

import android.content.Context
import app.cache.PreferenceCache
import com.google.gson.Gson

class RateShowSessionCountStore(
        gson: Gson,
        context: Context
) : PreferenceCache<Int>(gson, context, "rate_show_session_count"),
    ScreenCountPreference
{
    override fun getModelClass(): Class<Int> =
        Int::class.javaPrimitiveType!!
}
