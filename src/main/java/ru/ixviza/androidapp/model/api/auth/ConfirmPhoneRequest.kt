/*
 * Pairs a code with the phone number it is meant to confirm.
 */
package ru.ixviza.androidapp.model.api.auth

data class ConfirmPhoneRequest(
    val code: String,
    val phone: String
)
