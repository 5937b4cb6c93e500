/*
 * Wraps the single phone number that an SMS should go to.
 */
package ru.ixviza.androidapp.model.api.auth

data class SendSmsRequest(
    val phone: String
)
