/*
 * Stores one Long under key in SharedPreferences; reads return defaultValue while unset, and
 * writes go through an asynchronous editor apply.
 */
package app.store

import android.content.SharedPreferences

class LongPreference(
    sharedPreferences: SharedPreferences,
    override val key: String,
    val defaultValue: Long
) : PreferenceBase<Long>(sharedPreferences) {
    override var value: Long
        set(value) {
            preferences.edit().apply { putLong(key, value) }.apply()
        }
        get() {
            return preferences.getLong(key, defaultValue)
        }
}
