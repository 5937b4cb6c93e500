/*
 * Holds the access and refresh token strings as one value.
 */
package ru.ixviza.androidapp.model.domain.auth

data class Credentials(
    val accessToken: String,
    val refreshToken: String,
)
