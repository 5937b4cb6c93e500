/*
 * Emits whether the user's cached class is one of the free classes named in remote config. The
 * config JSON from ResultSource is parsed through ConfigSaveAction, an unset result becomes an
 * empty list, and the first successful result is kept in a field. The cached class and the config
 * are then zipped, so an error from either source fails the whole Single.
 */
package app.userclass

import app.callbacks.ConfigSaveAction
import app.cache.UserClassStore
import com.google.gson.Gson
import io.reactivex.Single
import app.config.RemoteConfigHolder
import app.config.ResultSource
import ru.ixviza.androidapp.model.domain.userclass.FreemiumClassesConfig

class FreemiumConfigProvider(
    private val getRemoteConfig: ResultSource,
    internal val gson: Gson,
    internal val remoteConfigSuffixInteractor: RemoteConfigHolder,
    private val userClassCache: UserClassStore,
) : FreemiumClassesConfigInteractor {

    /**
     * Filled by doOnSuccess; once set, later calls skip the remote fetch.
     */
    private var config: FreemiumClassesConfig? = null

    override fun observeFreemium(): Single<Boolean> {
        val classesSingle = userClassCache.get()
        // The field is read when observeFreemium is called, not on subscribe, so Singles built
        // before the first success still fetch.
        val remoteDataSingle = config?.let { Single.just(it) } ?: getRemoteConfig
            .observeData()
            .map { jsonStr ->
                val remoteDataWrapper = ConfigSaveAction(
                    gson,
                    remoteConfigSuffixInteractor,
                    FreemiumClassesConfig::class.java.getSimpleName()
                ).invoke(jsonStr, FreemiumClassesConfig::class)
                // An unset config names no free class.
                remoteDataWrapper.config ?: FreemiumClassesConfig(emptyList())
            }
            .doOnSuccess { freemium ->
                config = freemium
            }
        return Single.zip(classesSingle, remoteDataSingle, { userClass, freeConfig ->
            // True only when the cached class is one of the configured free classes; an empty
            // list gives false.
            userClass.uuid in freeConfig.freemiumClassesIds
        })
    }
}
