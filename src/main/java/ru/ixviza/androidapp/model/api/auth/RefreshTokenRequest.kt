/*
 * Wraps the refresh token to send; it cannot be null here.
 */
package ru.ixviza.androidapp.model.api.auth

data class RefreshTokenRequest(
    val refreshToken: String
)
