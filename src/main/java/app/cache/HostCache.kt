/*
 * Keeps a single Host as JSON in the host preferences file through PreferenceCache.
 */
package app.cache

import ru.ixviza.androidapp.model.domain.Host

class HostCache(gson: com.google.gson.Gson, context: android.content.Context) : PreferenceCache<Host>(gson, context, "host"), HostStore {
    override fun getModelClass(): Class<Host> = run { Host::class.java }
}
