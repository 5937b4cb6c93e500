/*
 * Stores one Boolean under key in SharedPreferences, returning defaultValue while the key is
 * unset.
 */
package app.store

import android.content.SharedPreferences

class BooleanPreference(
    sharedPreferences: SharedPreferences,
    override val key: String,
    val defaultValue: Boolean
) : PreferenceBase<Boolean>(sharedPreferences) {
    override var value: Boolean
        set(value) {
            // The outer apply is Kotlin's scope function; the final apply writes the edit
            // asynchronously.
            preferences.edit().apply { putBoolean(key, value) }.apply()
        }
        get() {
            return preferences.getBoolean(key, defaultValue)
        }
}
