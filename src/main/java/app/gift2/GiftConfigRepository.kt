/*
 * Loads the gift configuration as JSON from remote config, parses it with Gson and keeps it in
 * memory. Later getConfig calls reuse the cached value instead of querying remote config again.
 */
package app.gift2

import app.config.ChatConfigReader
import app.config.RemoteConfigHolder
import app.config.ResultSource
import com.google.gson.Gson
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig

class GiftConfigRepository(
    val getRemoteConfig: ResultSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigHolder
) : GiftConfigInteractor {
    /**
     * Stays null until the first successful load. It is set only in doOnSuccess, so a failed load
     * leaves it null and the next call retries.
     */
    var giftConfig: GiftConfig? = null

    override fun getConfig(): Single<GiftConfig> {
        // Serve the cached config if present, otherwise load it from remote config and cache it
        return giftConfig?.let { Single.just(it) }
            ?: getRemoteConfig.observeData()
                .map { remoteConfig: f8.a_2 ->
                    gson.fromJson(
                        ChatConfigReader.readConfigJson(remoteConfig, "gift", remoteConfigSuffixInteractor),
                        GiftConfig::class.java
                    )
                }
                .doOnSuccess { giftConfig = it }
    }
}
