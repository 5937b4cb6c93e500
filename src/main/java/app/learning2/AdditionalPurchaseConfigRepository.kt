/*
 * Loads the additional-purchase popup config from remote config under a key that ends with the
 * current config suffix, parses it with Gson and keeps the first result in memory. Later calls on
 * the same instance then skip the remote lookup.
 */
package app.learning2

import app.config.RemoteConfigHolder
import app.config.ResultSource
import com.google.gson.Gson
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig

class AdditionalPurchaseConfigRepository(
    private val getRemoteConfig: ResultSource,
    internal val gson: Gson,
    internal val remoteConfigSuffixInteractor: RemoteConfigHolder,
) : AdditionalPurchaseConfigSource {

    /**
     * Stays null until the first successful load. Calls made before that emission each read remote
     * config, because the cache is only set in doOnSuccess.
     */
    internal var cachedConfig: AdditionalPurchasePopupConfig? = null

    override fun getConfig(): Single<AdditionalPurchasePopupConfig> {
        return cachedConfig?.let { Single.just(it) }
            ?: getRemoteConfig.observeData()
                .map { remoteConfig ->
                    val keyValue =
                        "${AdditionalPurchaseConfigKeys.ADDITIONAL_PURCHASE_POPUP}_${remoteConfigSuffixInteractor.config.suffix}"

                    // The key is the popup key constant, an underscore and the current suffix, so
                    // each suffix reads its own entry. The suffix is read again on every uncached
                    // call.
                    val json = remoteConfig.getString(keyValue)

                    val config = gson.fromJson(json, AdditionalPurchasePopupConfig::class.java)

                    // Gson gives null for an empty string, so an absent value becomes a popup
                    // config with empty texts and no deep link. That fallback is cached too.
                    return@map if (config == null) {
                        AdditionalPurchasePopupConfig(title = "", body = "", button = "", underButton = "", underButtonUrl = "", underButtonIsDeeplink = false)
                    } else {
                        return@map config
                    }
                }
                .doOnSuccess {
                    cachedConfig = it
                }
    }
}
