/*
 * Carries the code, phone and campaign strings of one sign-up request.
 */
package ru.ixviza.androidapp.model.api.auth

data class SignUpRequest(val code: String, val phone: String, val campaign: String)
