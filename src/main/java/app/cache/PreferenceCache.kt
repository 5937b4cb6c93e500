/*
 * Stores one value of type T as JSON in a private SharedPreferences file, using the file name as
 * the entry key too. Subclasses name the class Gson parses into. insert and delete wrap update and
 * clear in Completables through the task classes, so nothing is written or removed until
 * subscribed.
 */
package app.cache

import android.content.Context

abstract class PreferenceCache<T>(
    val gson: com.google.gson.Gson, context: android.content.Context, val prefsName: String
) : CrudStore<T> {

    private val preferencesLazy = lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    fun getPreferences(): android.content.SharedPreferences = preferencesLazy.value

    @Suppress("UNCHECKED_CAST")
    override fun get(value: T?): io.reactivex.Single<T> = run {
        // The cached value wins; value is only the fallback, and with neither the Single fails.
        io.reactivex.Single.fromCallable { getCached() ?: value ?: throw CrudStore.CrudStoreException() }
    }

    override fun getCached(): T? {
        val modelJson = getPreferences().getString(prefsName, "")

        // The default given to getString is the same value tested here, so a key that was never
        // written or was cleared reads as null.
        return if (modelJson == "") null else gson.fromJson(modelJson, getModelClass())
    }


    override fun insert(value: T?, commit: Boolean): io.reactivex.Completable = run { io.reactivex.Completable.fromCallable(SaveCacheTask(this, value, commit)) }

    override fun delete(): io.reactivex.Completable = run { io.reactivex.Completable.fromCallable(ClearCacheTask(this)) }

    override fun update(value: T?, commit: Boolean) {
        val jsonString = gson.toJson(value)
        val editor = getPreferences().edit()
        editor.putString(prefsName, jsonString)
        if (commit) editor.commit() else editor.apply()
    }


    abstract fun getModelClass(): Class<T>


    /**
     * Always applies asynchronously; clearing has no commit option.
     */
    override fun clear() {
        val editor = getPreferences().edit()
        editor.remove(prefsName)
        editor.apply()
    }
}
