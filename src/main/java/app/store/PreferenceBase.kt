/*
 * Base for preferences bound to one SharedPreferences, where delete removes the subclass's key
 * asynchronously.
 */
package app.store

import android.content.SharedPreferences

abstract class PreferenceBase<T>(val preferences: SharedPreferences) : Preference<T> {
    override fun delete() {
        preferences
            .edit()
            .apply { remove(key) }
            .apply()
    }
}
