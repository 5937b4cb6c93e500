/*
 * Bundles credentials with user data into one sign-up value.
 */
package ru.ixviza.androidapp.model.domain.auth

data class SignUpData(
    val credentials : Credentials,
    val user: UserData,
)
