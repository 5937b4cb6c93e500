/*
 * Authentication repository over AuthApi that keeps the phone number in AppPreferences between the
 * SMS request and the later sign-in, resend and profile-save calls. Responses are mapped to domain
 * models by the injected mappers. Sign-in and profile saving finish through shared mapping
 * functions that also store tokens. Server logout and local session clearing are separate calls.
 */
package app.repository

import api.AuthApi
import app.callbacks.ActionDispatcher
import app.prefs2.AppPreferences
import app.rateapp2.RateMappingFunction
import app.subscription.LogoutAction
import app.util2.mapSingle
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.auth.ProfileSaveRequest
import ru.ixviza.androidapp.model.api.auth.ReSendSmsRequest
import ru.ixviza.androidapp.model.api.auth.SendSmsRequest
import ru.ixviza.androidapp.model.api.auth.SignUpRequest
import ru.ixviza.androidapp.model.domain.auth.SmsData
import ru.ixviza.androidapp.model.domain.auth.UserData
import ru.ixviza.androidapp.model.mappers.auth.SignUpResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.auth.SmsDataResponseToModelMapper
import ru.ixviza.androidapp.model.mappers.auth.UserDataResponseToModelMapper

class AuthRepository2(
    private val authApi: AuthApi,
    val userPreferences: AppPreferences,
    private val mapperToSignUp: SignUpResponseToModelMapper,
    private val mapperUserData: UserDataResponseToModelMapper,
    private val mapperToSmsData: SmsDataResponseToModelMapper,
    private val logout: LogoutAction
) : AuthRepository {

    override fun requestSmsCode(phoneNumber: String): Single<SmsData> {
        return authApi.sendSms(
            SendSmsRequest(phoneNumber)
        ).mapSingle(mapperToSmsData).doOnSuccess {
            userPreferences.phone.value = phoneNumber
        }
    }

    /**
     * Uses the stored phone, so requestSmsCode must have succeeded first. RateMappingFunction 1
     * stores the tokens and pairs the first-visit flag (the user must still fill in a name) with
     * the user.
     */
    @Suppress("UNCHECKED_CAST")
    override fun signIn(code: String, campaign: String): Single<Pair<Boolean, UserData>> {
        // The cast is unchecked: a value of another shape from the mapping function surfaces as
        // ClassCastException in the subscriber, not here.
        return authApi.signUp(
            SignUpRequest(
                code = code,
                phone = userPreferences.phone.value,
                campaign = campaign,
            )
        ).mapSingle(mapperToSignUp).map(RateMappingFunction(this, 1)) as Single<Pair<Boolean, UserData>>
    }

    override fun observeUser(): Single<UserData> {
        // Each call fetches from the API and maps the response; nothing is cached here.
        return authApi.getUser().mapSingle(mapperUserData)
    }

    override fun observeSmsData(): Single<SmsData> {
        // Resends the code to the phone saved by requestSmsCode.
        return authApi
            .resendSms(ReSendSmsRequest(userPreferences.phone.value))
            .mapSingle(mapperToSmsData)
    }

    /**
     * A null phone falls back to the stored one. ActionDispatcher 5 stores the new tokens and
     * emits whether the phone still needs confirming.
     */
    @Suppress("UNCHECKED_CAST")
    override fun verifySmsCode(firstName: String, phone: String?): Single<Boolean> {
        return authApi
            .saveProfile(
                ProfileSaveRequest(
                    firstName = firstName,
                    phone = phone ?: userPreferences.phone.value
                )
            )
            .mapSingle(mapperToSignUp)
            .map(ActionDispatcher(this, 5)) as Single<Boolean>
    }

    override fun logout(): Completable {
        return authApi.logout()
    }

    /**
     * Clears local state through LogoutAction without calling the server, ignoring completion;
     * logout handles only the server side.
     */
    override fun clearSession() {
        logout.logout {}
    }
}
