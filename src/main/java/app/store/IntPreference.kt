/*
 * Stores one Int under key in SharedPreferences; reads return defaultValue while unset, and writes
 * go through an asynchronous editor apply.
 */
package app.store

import android.content.SharedPreferences

class IntPreference(
    sharedPreferences: SharedPreferences,
    override val key: String,
    val defaultValue: Int
) : PreferenceBase<Int>(sharedPreferences) {
    override var value: Int
        set(value) {
            preferences.edit().apply { putInt(key, value) }.apply()
        }
        get() {
            return preferences.getInt(key, defaultValue)
        }
}
