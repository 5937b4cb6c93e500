/*
 * Sends push tokens to the SDK from two callbacks: onComplete takes one from the first source of
 * tokenSources, and onFailure passes its message string on as the token.
 */
package app.selnodex

import app.firebase.PairProvider
import app.logging.AppLog
import com.selnodex.Selnodex

/**
 * Keeps the billing SDK's push token current: a new token is handed over as it comes, and on
 * completion the current one is read from the token sources.
 */
class SelnodexPushTokenSync(
    private val tokenSources: PairProvider,
) : PaymentListener {

    override fun onComplete() {
        // A fetch error is only logged, and no token is sent.
        tokenSources.getFirst().subscribe(
            { token -> Selnodex.refreshPushToken(token) },
            { error -> AppLog.error(error) },
        )
    }

    /** Receives the new push token. */
    override fun onFailure(message: String) {
        Selnodex.refreshPushToken(message)
    }
}
