/*
 * Persists a single RemoteConfigSuffix under the key "remote_config_suffix" through
 * PreferenceCache; getModelClass names the class that the cache reads the stored value back as.
 */
package app.services

import app.cache.PreferenceCache
import app.config.RemoteConfigSuffixStore
import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix

/** Keeps the remote config suffix chosen on the app configuration screen. */
class AppConfig(gson: com.google.gson.Gson, context: android.content.Context) :
    PreferenceCache<RemoteConfigSuffix>(gson, context, "remote_config_suffix"), RemoteConfigSuffixStore {
    override fun getModelClass(): Class<RemoteConfigSuffix> = RemoteConfigSuffix::class.java
}
