/*
 * Bundles three RxJava values into a Triple. The casts throw ClassCastException, failing the
 * stream, if an argument is not a List, GiftModel or GiftConfig.
 */
package androidx.constraintlayout.core.state

import io.reactivex.functions.Function3
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig

/** Joins the subject banners with the user's gift and the gift config, for the banner filter. */
class g_2 : Function3<Any?, Any?, Any?, Any> {
    override fun apply(banners: Any, gift: Any, giftConfig: Any): Any =
        Triple(banners as List<*>, gift as GiftModel, giftConfig as GiftConfig)

    companion object {
        @JvmField
        val h = g_2()
    }
}
