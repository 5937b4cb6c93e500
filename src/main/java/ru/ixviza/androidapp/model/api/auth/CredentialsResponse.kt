/*
 * Holds an access token and a refresh token; either may be null, so check before use.
 */
package ru.ixviza.androidapp.model.api.auth

data class CredentialsResponse(
    val accessToken: String?,
    val refreshToken: String?
)
