/*
 * Builds SignUpData from a sign-up response. It hands the nested credentials part to the injected
 * credentials mapper and the nested user part to the injected user-data mapper, each through
 * mapItem.
 */
package ru.ixviza.androidapp.model.mappers.auth

import javax.inject.Inject
import app.util2.mapItem
import ru.ixviza.androidapp.model.api.auth.SignUpResponse
import ru.ixviza.androidapp.model.domain.auth.SignUpData
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class SignUpResponseToModelMapper @Inject constructor(
    private val mapperToUserData: UserDataResponseToModelMapper,
    private val mapperToCredentials: CredentialsResponseToModelMapper
) : EssentialMapper<SignUpResponse, SignUpData>() {

    override fun transform(raw: SignUpResponse): SignUpData {
        // Both nested parts are required: the !! assertions throw a NullPointerException if the
        // response lacks credentials or user, before either mapper runs.
        return SignUpData(
            credentials = raw.credentials!!.mapItem(mapperToCredentials),
            user = raw.user!!.mapItem(mapperToUserData)
        )
    }
}
