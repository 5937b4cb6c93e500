package app.banners

import io.reactivex.Single
import ru.ixviza.androidapp.model.api.banners.DiagnosticDefaultBannerConfig

/** The banner shown on a diagnostic, from the remote config. */
interface DiagnosticBannerConfigInteractor {
    /** The diagnostic's own banner when the custom banners name [uuid], else the default banner. */
    fun getBannerConfig(uuid: String): Single<DiagnosticDefaultBannerConfig>
}
