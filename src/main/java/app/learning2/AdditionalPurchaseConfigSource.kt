/*
 * Declares one call that delivers the popup config as a Single, which emits once or fails.
 */
package app.learning2

import io.reactivex.Single
import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig

/**
 * The additional purchase popup config, from remote config.
 */
interface AdditionalPurchaseConfigSource {
    fun getConfig(): Single<AdditionalPurchasePopupConfig>
}
