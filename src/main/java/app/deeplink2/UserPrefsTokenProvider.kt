/*
 * Wraps a preference read in a Single.
 */
package app.deeplink2

import app.firebase.TokenProvider
import app.prefs2.AppPreferences
import io.reactivex.Single

/** The signed-in user's access token, read from the user preferences at subscription time. */
class UserPrefsTokenProvider(
    private val appPreferences: AppPreferences,
) : TokenProvider {

    /**
     * fromCallable reads the value on each subscription, so a later subscriber sees a token saved
     * since.
     */
    override fun getToken(): Single<String> = Single.fromCallable { appPreferences.token.value }
}
