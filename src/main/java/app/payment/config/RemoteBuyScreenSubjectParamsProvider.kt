/*
 * Supplies the buy-screen config from remote config: it reads the BuyScreenSubjectParams entry
 * through ChatConfigReader, parses it with Gson, and keeps the first successful result in
 * cachedConfig for later calls.
 */
package app.payment.config

import com.google.gson.Gson
import app.config.ChatConfigReader
import app.config.RemoteConfigHolder
import app.config.ResultSource
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig

class RemoteBuyScreenSubjectParamsProvider(
    private val getRemoteConfig: ResultSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigHolder
) : BuyScreenConfigSource {

    var cachedConfig: BuyScreenSubjectParamsConfig? = null

    override fun getConfig(): Single<BuyScreenSubjectParamsConfig> {
        // The cache is checked when getConfig runs, not on subscribe, so a Single built before a
        // load succeeds still goes through getRemoteConfig.
        return cachedConfig
            ?.let { Single.just(it) }
            ?: getRemoteConfig.observeData()
                .map {
                    gson.fromJson(
                        ChatConfigReader.readConfigJson(it, "BuyScreenSubjectParams", remoteConfigSuffixInteractor),
                        BuyScreenSubjectParamsConfig::class.java
                    )
                }
                .doOnSuccess { cachedConfig = it }
    }
}
