/*
 * Every field is nullable, so a reply without credentials or user still builds.
 */
package ru.ixviza.androidapp.model.api.auth

data class SignUpResponse(
        val credentials: CredentialsResponse?,
        val user: UserDataResponse?,
        val success: Boolean?
)
