/*
 * Produces the banner to show for one diagnostic by reading two JSON values from the remote config
 * each time getBannerConfig is subscribed. The default banner is parsed once and then kept in
 * cachedDefaultConfig, which defaultBannerConfig also reads and writes. The custom list is parsed
 * again on every call. Links in both are checked against WEB_ADDRESS, and a staticUrl that does
 * not match is blanked in place before anything is returned. A missing key falls back to an empty
 * config object, never to null.
 */
package app.banners

import app.config.ChatConfigReader
import app.config.RemoteConfigHolder
import app.config.ResultSource
import com.google.gson.Gson
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.banners.DiagnosticBannerResponse
import ru.ixviza.androidapp.model.api.banners.DiagnosticCustomBannersConfig
import ru.ixviza.androidapp.model.api.banners.DiagnosticDefaultBannerConfig

/**
 * Reads the diagnostic banners from the remote config (with the current suffix): the default
 * banner from "DiagnosticScreenParams", the banners of single diagnostics from
 * "DiagnosticCustomBanners". A link that is not a web address is cleared, so the banner shows
 * without it.
 */
class DiagnosticBannersConfigRepository(
    val getRemoteConfig: ResultSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigHolder,
) : DiagnosticBannerConfigInteractor {

    /** The default banner last read; cleared to read it again. */
    var cachedDefaultConfig: DiagnosticDefaultBannerConfig? = null

    /** The banners of single diagnostics last received from the config stream. */
    var customBannersConfig: DiagnosticCustomBannersConfig? = null

    /** The default banner under the name the config stream's consumer sets it by (the cached one). */
    var defaultBannerConfig: DiagnosticDefaultBannerConfig?
        get() = cachedDefaultConfig
        set(value) {
            // There is no separate storage: this property reads and writes cachedDefaultConfig
            // directly.
            cachedDefaultConfig = value
        }

    override fun getBannerConfig(diagnosticUuid: String): Single<DiagnosticDefaultBannerConfig> =
        getRemoteConfig.observeData().map { remoteConfig ->
            val defaultConfig = cachedDefaultConfig ?: read(
                ChatConfigReader.readConfigJson(remoteConfig, "DiagnosticScreenParams", remoteConfigSuffixInteractor),
                DiagnosticDefaultBannerConfig::class.java,
            )?.also { sanitize(it.bannerModel) } ?: DiagnosticDefaultBannerConfig()
            // Even the empty fallback is stored, so a key that was unset at the first read keeps
            // giving the empty default until the cache is cleared.
            cachedDefaultConfig = defaultConfig
            // Unlike the default banner, the custom list is never cached here.
            val customConfig = read(
                ChatConfigReader.readConfigJson(remoteConfig, "DiagnosticCustomBanners", remoteConfigSuffixInteractor),
                DiagnosticCustomBannersConfig::class.java,
            ) ?: DiagnosticCustomBannersConfig()
            // Sanitising before matching means the returned custom banner already carries the
            // cleaned link.
            customConfig.banners.forEach(::sanitize)
            // The last banner with the diagnostic's id wins over the default one.
            customConfig.banners.lastOrNull { it.id == diagnosticUuid }
                ?.let { DiagnosticDefaultBannerConfig(it) } ?: defaultConfig
        }

    private fun <T> read(json: String, type: Class<T>): T? =
        if (json.isEmpty()) null else gson.fromJson(json, type)

    private fun sanitize(banner: DiagnosticBannerResponse) {
        // matches needs the whole link to fit the pattern. An empty link never does, since the
        // pattern needs at least five characters, so it is set to empty again.
        if (!WEB_ADDRESS.matches(banner.linkAction.staticUrl)) {
            banner.linkAction.staticUrl = ""
        }
    }

    /**
     * The pattern is compiled once with the class, not once per banner.
     */
    private companion object {
        val WEB_ADDRESS =
            Regex("^[(http(s)?)://(www.)?a-zA-Z0-9@:%.+~#=]{2,256}.[a-z]{2,6}([-a-zA-Z0-9@:%+.~#?&//=]*)")
    }
}
