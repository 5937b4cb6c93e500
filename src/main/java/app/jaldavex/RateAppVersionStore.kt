/*
 * Stores an Int in preferences under the key rate_app_version via PreferenceCache, declaring
 * primitive int as its model class.
 */
package app.jaldavex

import android.content.Context
import app.cache.PreferenceCache
import com.google.gson.Gson

class RateAppVersionStore(
        gson: Gson,
        context: Context
) : PreferenceCache<Int>(gson, context, "rate_app_version"),
    LaunchCountPreference
{
    override fun getModelClass(): Class<Int> =
        Int::class.javaPrimitiveType!!
}
