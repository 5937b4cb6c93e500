/*
 * Implements Preferences on one Android SharedPreferences instance. Each getter wraps that
 * instance, the key and a default in a new typed entry object. getObject also passes the Gson
 * instance and element class, with an empty list as the default. Because every getter reads
 * sharedPreferences, the instance is opened on the first getter call, not when the store is built.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.store.BooleanPreference
import app.store.IntPreference
import app.store.ListPreference
import app.store.LongPreference
import app.store.MapEntry
import app.store.StringPreference
import com.google.gson.Gson

public class SharedPreferencesStore(
    context: Context,
    name: String?,
    mode: Int,
    gson: Gson,
) : Preferences {
    private val gson: Gson

    // Named preferences when a name is given, otherwise the default ones
    public val sharedPreferences: SharedPreferences by lazy {
        name?.let { context.getSharedPreferences(name, mode) }
            ?: PreferenceManager.getDefaultSharedPreferences(context)
    }

    override fun getString(key: String, defaultValue: String): MapEntry<String> {
        return StringPreference(sharedPreferences, key, defaultValue)
    }

    override fun <T> getObject(key: String, type: Class<T>): ListPreference<T> {
        return ListPreference(gson, type, sharedPreferences, key, ArrayList())
    }

    override fun getLong(key: String, defaultValue: Long): MapEntry<Long> {
        return LongPreference(sharedPreferences, key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): MapEntry<Boolean> {
        return BooleanPreference(sharedPreferences, key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): MapEntry<Int> {
        return IntPreference(sharedPreferences, key, defaultValue)
    }

    init {
        this.gson = gson
    }
}
