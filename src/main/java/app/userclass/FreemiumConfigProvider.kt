package app.userclass

import app.callbacks.ConfigSaveAction
import app.cache.UserClassStore
import com.google.gson.Gson
import da.v_2
import app.config.RemoteConfigHolder
import app.config.ResultSource
import ru.ixviza.androidapp.model.domain.userclass.FreemiumClassesConfig

class FreemiumConfigProvider(
    private val getRemoteConfig: ResultSource,
    private val gson: Gson,
    private val remoteConfigSuffixInteractor: RemoteConfigHolder,
    private val userClassCache: UserClassStore,
) : FreemiumClassesConfigInteractor {

    /**
     * Holds the parsed config once set; while it is null, each call reads the remote source again.
     */
    private var config: FreemiumClassesConfig? = null

    override fun observeFreemium(): v_2<Boolean> {
        val classesSingle = userClassCache.getCached()
        // When config is already held, the remote source is not read at all.
        val remoteDataSingle = config?.let { v_2.m(it) } ?: getRemoteConfig
            .observeData()
            .n { jsonStr ->
                val remoteDataWrapper = ConfigSaveAction(
                    gson,
                    remoteConfigSuffixInteractor,
                    FreemiumClassesConfig::class.java.getSimpleName()
                ).invoke(jsonStr, FreemiumClassesConfig::class)
                remoteDataWrapper.config
            }
            .h { freemium ->
                config = freemium
            }
        return v_2.u(classesSingle, remoteDataSingle, { classes, freeConfig ->
            val requiredClassId = freeConfig.freeClassId
            // True only when a cached class has the configured free class id; an empty list gives
            // false.
            classes.any { it.id == requiredClassId }
        })
    }
}
