/*
 * Stores one String under key in SharedPreferences, returning defaultValue while unset and writing
 * asynchronously.
 */
package app.store

import android.content.SharedPreferences

class StringPreference(
    sharedPreferences: SharedPreferences,
    override val key: String,
    val defaultValue: String
) : PreferenceBase<String>(sharedPreferences) {

    override var value: String
        set(value) {
            preferences.edit().apply { putString(key, value) }.apply()
        }
        @Suppress("SENSELESS_COMPARISON")
        get() {
            // The elvis fallback keeps the result non-null, since getString's return type is
            // nullable.
            return preferences.getString(key, defaultValue) ?: defaultValue
        }

}
