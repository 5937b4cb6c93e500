/*
 * Keeps a single UserClass as JSON in the user_class preferences file, under a key with that same
 * name.
 */
package app.cache

import ru.ixviza.androidapp.model.domain.learning.UserClass

class UserClassCache(gson: com.google.gson.Gson, context: android.content.Context) : PreferenceCache<UserClass>(gson, context, "user_class"), UserClassStore {
    override fun getModelClass(): Class<UserClass> = run { UserClass::class.java }
}
