/*
 * Carries a first name and a phone, both non-null, for saving a profile.
 */
package ru.ixviza.androidapp.model.api.auth

data class ProfileSaveRequest(
    val firstName: String,
    val phone: String
)
