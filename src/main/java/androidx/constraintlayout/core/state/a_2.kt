/*
 * Provides shared RxJava functions: one pairs the gift config with the gift, one filter for
 * impressions, and one joins an installation id with its token.
 */
package androidx.constraintlayout.core.state

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import java.util.Optional
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig

/**
 * Joins the gift config with the user's gift when both have loaded; the gift goes on as an
 * Optional, which is empty for a null gift.
 */
class a_2 : BiFunction<GiftConfig, GiftModel, Pair<GiftConfig, Optional<GiftModel>>> {
    override fun apply(config: GiftConfig, gift: GiftModel): Pair<GiftConfig, Optional<GiftModel>> =
        Pair(config, Optional.ofNullable(gift))

    companion object {
        // One stateless instance serves every stream, since apply keeps no state.
        @JvmField
        val i = a_2()

        /** Passes a message that was not impressed yet (the in-app messaging impression check). */
        @JvmField
        val g = Predicate<Boolean> { isImpressed -> !isImpressed }

        /** Joins an installation id and its auth token (the in-app messaging campaign fetch, app.callbacks.MultiCallback apply 0). */
        @JvmField
        val f = BiFunction<Any?, Any?, app.callbacks.InstallationIdResult> { id, token ->
            app.callbacks.InstallationIdResult(id as String, token as app.callbacks.InstallationTokenResult)
        }
    }
}
