/*
 * Wraps the SDK's callback paywall request in a Single and keeps the last successful list in one
 * volatile field that every caller shares.
 */
package app.selnodex

import com.selnodex.Selnodex
import com.selnodex.models.PaywallModel
import io.reactivex.Single
import ru.ixviza.androidapp.domain.subscription.exception.SelnodexException

/**
 * The paywalls the billing SDK offers, loaded once and kept; forceLoad asks the SDK again. An SDK
 * error fails the Single with a SelnodexException carrying its message.
 */
class SelnodexPaywallSource : PaywallSource {

    @Volatile
    private var paywalls: List<PaywallModel>? = null

    override fun fetchPaywalls(forceLoad: Boolean): Single<List<PaywallModel>> {
        val cached = paywalls
        // Before the first success, or after only errors, every call reaches the SDK.
        if (cached != null && !forceLoad) {
            return Single.just(cached)
        }
        return Single.create { emitter ->
            Selnodex.getPaywalls { loaded, error ->
                if (error != null) {
                    emitter.onError(SelnodexException(error.message))
                } else {
                    // The list is stored before it is emitted, so a subscriber reacting to success
                    // already finds it cached.
                    paywalls = loaded
                    emitter.onSuccess(loaded)
                }
            }
        }
    }
}
