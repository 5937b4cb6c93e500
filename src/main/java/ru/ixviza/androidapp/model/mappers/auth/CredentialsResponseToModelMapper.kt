/*
 * Converts a credentials API response into the domain Credentials value. A missing access token or
 * refresh token is replaced by an empty string, so the resulting tokens are never null.
 */
package ru.ixviza.androidapp.model.mappers.auth

import javax.inject.Inject
import ru.ixviza.androidapp.model.api.auth.CredentialsResponse
import ru.ixviza.androidapp.model.domain.auth.Credentials
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class CredentialsResponseToModelMapper @Inject constructor() :
    EssentialMapper<CredentialsResponse, Credentials>() {

    override fun transform(raw: CredentialsResponse): Credentials {
        return Credentials(
            accessToken = raw.accessToken ?: "",
            refreshToken = raw.refreshToken ?: ""
        )
    }
}
