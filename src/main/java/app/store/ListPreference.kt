/*
 * Stores a list as a JSON string under key, written with gson.toJson and parsed back into elements
 * of the given element class.
 */
package app.store

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListPreference<T> (
    val gson: Gson,
    val type: Class<T>,
    sharedPreferences: SharedPreferences,
    override val key: String,
    val defaultValue: List<T>
) : PreferenceBase<List<T>>(sharedPreferences) {
    override var value: List<T>
        set(value) {
            preferences.edit().apply { putString(key, gson.toJson(value)) }.apply()
        }
        get() {
            // A missing or empty stored string gives a new empty mutable list.
            if (preferences.getString(key, "").orEmpty().isEmpty()){
                return mutableListOf()
            } else {
                // Building a parameterized list type from the element class lets Gson create
                // elements of T despite erasure.
                val typeToken =
                    TypeToken.getParameterized(MutableList::class.java, type).type
                return gson.fromJson<List<T>>(
                    preferences.getString(key, "").orEmpty(),
                    typeToken
                )
            }
        }
}
