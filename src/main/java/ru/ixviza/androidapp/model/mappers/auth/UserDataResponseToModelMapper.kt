/*
 * Turns a user-data API response into the domain UserData model. Almost every field is copied
 * straight across; only the role gets a fallback when it is absent.
 */
package ru.ixviza.androidapp.model.mappers.auth

import javax.inject.Inject
import ru.ixviza.androidapp.model.api.auth.UserDataResponse
import ru.ixviza.androidapp.model.domain.auth.UserData
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class UserDataResponseToModelMapper @Inject constructor()
    : EssentialMapper<UserDataResponse, UserData>() {

    override fun transform(raw: UserDataResponse): UserData {
        // Role falls back to -1 when the response omits it. Every other field, including uuid,
        // phone, the expiry dates and the access flags, is passed through exactly as received, so
        // each response field's type must fit the matching UserData parameter.
        return UserData(
            firstName = raw.firstName,
            phone = raw.phone,
            needFillName = raw.needFillName,
            needPhoneConfirmation = raw.needPhoneConfirmation,
            role = raw.role ?: -1,
            uuid = raw.uuid,
            signupVersion = raw.signupVersion,
            trialEnabled = raw.trialEnabled,
            fullAccessEnabled = raw.fullAccessEnabled,
            trialExpiredDate = raw.trialExpiredDate,
            fullAccessExpiredDate = raw.fullAccessExpiredDate,
            trialDays = raw.trialDays,
            allowTestContent = raw.allowTestContent,
            classUuid = raw.classUuid
        )
    }
}
