/*
 * Carries only a uuid string for a ghost sign-up.
 */
package ru.ixviza.androidapp.model.api.auth

data class SignUpGhostRequest(
    val uuid: String
)
