/*
 * Dispatcher holds no state and only scopes Callback, whose one method takes the default and
 * custom banner configs and returns the merged default config.
 */
package dispatch

import ru.ixviza.androidapp.model.api.banners.DiagnosticCustomBannersConfig
import ru.ixviza.androidapp.model.api.banners.DiagnosticDefaultBannerConfig

/** Picks the diagnostic banner to show. */
object Dispatcher {
    /** Merges the default banner with the custom banners of single diagnostics. */
    fun interface Callback {
        fun mergeBanners(
            remoteConfig: DiagnosticDefaultBannerConfig,
            customBanners: DiagnosticCustomBannersConfig
        ): DiagnosticDefaultBannerConfig
    }
}
