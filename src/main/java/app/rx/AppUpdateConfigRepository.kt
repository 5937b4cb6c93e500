package app.rx

import com.google.gson.Gson
import remoteconfig.ChatConfigSource
import remoteconfig.RemoteConfigSuffix
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigObject
import rx.Single

class AppUpdateConfigRepository(
    val getRemoteConfig: ChatConfigSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigSuffix
) : AppUpdateConfigSource {

    /**
     * Null until ResultConsumer case 0 stores a successfully parsed config; once set, it is never
     * cleared here.
     */
    var cachedConfig: AppUpdateConfigObject? = null

    // Cached config if present, otherwise parsed from remote config and cached on success
    @Suppress("UNCHECKED_CAST")
    override val config: Single<AppUpdateConfigObject>
        get() = cachedConfig?.let {
            Single.just(it)
        } ?: getRemoteConfig.listener
            .n(ResultMapper(this, 0))
            .h(ResultConsumer(this, 0)) as Single<AppUpdateConfigObject>
}
