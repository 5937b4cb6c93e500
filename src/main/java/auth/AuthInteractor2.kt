/*
 * Wraps AuthRepository calls for sign-in, SMS codes, user loading and logout, and reads the stored
 * token from AppPreferences for request headers. Several methods also send a named event to each
 * entry of h_2.a that accepts it. A sign-in result passes through AuthResultMapper before it
 * reaches the caller.
 */
package auth

import app.callbacks.MultiCallback
import com.bumptech.glide.h_2
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.auth.SmsData
import ru.ixviza.androidapp.model.domain.auth.UserData
import app.repository.AuthRepository
import app.prefs2.AppPreferences

class AuthInteractor(
    val authRepository: AuthRepository,
    val userPreferences: AppPreferences
) : AuthContract {

    /**
     * Clears the session before touching h_2.a, so the session is already gone if h_2.a is null
     * and this throws UninitializedPropertyAccessException.
     */
    override fun logout() {
        authRepository.clearSession()
        val analyticsSystems = h_2.a
            ?: throw UninitializedPropertyAccessException("lateinit property analyticsSystems has not been initialized")
        for (system in analyticsSystems) {
            if (system.isPredefinedEvent("auth_logout")) {
                system.reportEvent("auth_logout", null)
            }
        }
    }

    /**
     * The event is reported when this method is called, not when the returned Single is
     * subscribed, so it is sent even if the SMS request later fails.
     */
    override fun resendCode(): Single<SmsData> {
        val analyticsSystems = h_2.a
            ?: throw UninitializedPropertyAccessException("lateinit property analyticsSystems has not been initialized")
        for (system in analyticsSystems) {
            if (system.isPredefinedEvent("auth_resend")) {
                system.reportEvent("auth_resend", null)
            }
        }
        return authRepository.observeSmsData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun verifyCode(code: String, campaign: String): Single<Pair<Boolean, String>> {
        return authRepository.signIn(code, campaign)
            .map(AuthResultMapper(this, 0)) as Single<Pair<Boolean, String>>
    }

    override fun loadUser(): Single<UserData> {
        return authRepository.observeUser()
            .doOnSuccess(MultiCallback(this, 3))
    }

    /**
     * Reads the preference value on every call, so a changed token shows up in the next getHeaders
     * result.
     */
    override fun getAuthToken(): String {
        return userPreferences.token.value
    }

    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        // For example, a stored token "abc" gives "Bearer abc".
        headers["Authorization"] = "Bearer ${getAuthToken()}"
        headers["X-App-Version"] = "1.8.1"
        return headers
    }

    override fun getCache(): Completable {
        return authRepository.logout()
    }

    override fun requestCode(phoneNumber: String): Single<SmsData> {
        return authRepository.requestSmsCode(phoneNumber)
    }

    override fun register(firstName: String): Single<*> {
        return authRepository.verifySmsCode(firstName, null)
    }

}
