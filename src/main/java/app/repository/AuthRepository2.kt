package app.repository

import api.AuthApi
import app.prefs2.AppPreferences
import app.subscription.LogoutAction
import app.util2.mapSingle
import reactive.Completable
import reactive.Single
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

    /**
     * The phone is saved only after the SMS request succeeds; signIn and observeSmsData later read
     * it from preferences.
     */
    override fun requestSmsCode(phoneNumber: String): Single<SmsData> {
        return authApi.sendSms(
            SendSmsRequest(phoneNumber)
        ).mapSingle(mapperToSmsData).doOnSuccess {
            userPreferences.phone.value = phoneNumber
        }
    }

    /**
     * Uses the stored phone, so requestSmsCode must have succeeded first. The result pairs the
     * first-visit flag with the user.
     */
    override fun signIn(code: String, campaign: String): Single<Pair<Boolean, UserData>> {
        return authApi.signUp(
            SignUpRequest(
                userCode = code,
                phone = userPreferences.phone.value,
                utmSource = campaign,
            )
        ).mapSingle(mapperToSignUp).map { it.firstVisit to it.user }
    }

    override fun observeUser(): Single<UserData> {
        return authApi.getUser().mapSingle(mapperUserData)
    }

    override fun observeSmsData(): Single<SmsData> {
        return authApi
            .resendSms(ReSendSmsRequest(userPreferences.phone.value))
            .mapSingle(mapperToSmsData)
    }

    /**
     * A null phone falls back to the stored one. Emits true when the saved profile's user status
     * is non-empty.
     */
    override fun verifySmsCode(firstName: String, phone: String?): Single<Boolean> {
        return authApi
            .saveProfile(
                ProfileSaveRequest(
                    name = firstName,
                    phone = phone ?: userPreferences.phone.value
                )
            )
            .mapSingle(mapperToSignUp)
            .map { it.user.user.status.isNotEmpty() }
    }

    override fun logout(): Completable {
        return authApi.logout()
    }

    /**
     * Does not call authApi.logout; the logout action gets an empty callback.
     */
    override fun clearSession() {
        logout.invoke {}
    }
}
