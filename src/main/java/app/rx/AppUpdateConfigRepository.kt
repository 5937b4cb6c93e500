/*
 * Serves the app update config as a Single. It returns the cached object when one is set.
 * Otherwise it reads remote config, parses it through ResultMapper case 0 and caches the result
 * through ResultConsumer case 0.
 */
package app.rx

import com.google.gson.Gson
import app.config.ResultSource as ChatConfigSource
import app.config.RemoteConfigHolder as RemoteConfigSuffix
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigObject
import io.reactivex.Single

class AppUpdateConfigRepository(
    val getRemoteConfig: ChatConfigSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigSuffix
) : AppUpdateConfigSource {

    /**
     * This is set only by ResultConsumer case 0 after a successful parse. While it stays null,
     * each getConfig call reads remote config again.
     */
    var cachedConfig: AppUpdateConfigObject? = null

    // Cached config if present, otherwise parsed from remote config and cached on success
    @Suppress("UNCHECKED_CAST")
    override fun getConfig(): Single<AppUpdateConfigObject> =
        cachedConfig?.let {
            Single.just(it)
        } ?: getRemoteConfig.observeData()
            .map(ResultMapper(this, 0))
            .doOnSuccess(ResultConsumer(this, 0)) as Single<AppUpdateConfigObject>
}
