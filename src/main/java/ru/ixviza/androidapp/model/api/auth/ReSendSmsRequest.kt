/*
 * Wraps only the phone number for sending an SMS again.
 */
package ru.ixviza.androidapp.model.api.auth

data class ReSendSmsRequest(
    val phone: String
)
