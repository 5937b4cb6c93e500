/*
 * Offers Rx mapping functions as enum constants; CONFIG_MAPPER casts its input, so anything other
 * than a DiagnosticDefaultBannerConfig fails with a ClassCastException.
 */
package app.mapping

import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.api.banners.DiagnosticDefaultBannerConfig

/** Steps applied to the diagnostic banner configuration. */
enum class BannerConfigMappers : Function<Any, Any> {
    /** The banner the configuration holds. */
    CONFIG_MAPPER {
        override fun apply(from: Any): Any = (from as DiagnosticDefaultBannerConfig).bannerModel
    }
}
