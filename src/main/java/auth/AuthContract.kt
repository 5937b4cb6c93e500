/*
 * Declares the phone sign-in steps. Asynchronous results come back as RxJava Single or
 * Completable, while logout, getAuthToken and getHeaders return directly.
 */
package auth

import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.auth.SmsData
import ru.ixviza.androidapp.model.domain.auth.UserData

/**
 * Signing in by phone: asking for an SMS code, confirming it, the user's data and token, and
 * signing out.
 */
interface AuthContract {
    fun logout()

    fun resendCode(): Single<SmsData>

    fun verifyCode(code: String, campaign: String): Single<Pair<Boolean, String>>

    fun loadUser(): Single<UserData>

    fun getAuthToken(): String

    fun getHeaders(): Map<String, String>

    fun getCache(): Completable

    fun requestCode(phoneNumber: String): Single<SmsData>

    /**
     * The star projection leaves the emitted value untyped, so callers can rely only on success or
     * error.
     */
    fun register(firstName: String): Single<*>
}
