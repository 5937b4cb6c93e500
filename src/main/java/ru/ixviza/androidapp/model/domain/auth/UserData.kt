/*
 * Holds a user's profile and access state as an immutable value; fields that are left unset become
 * null, false or zero, and role becomes -1.
 */
package ru.ixviza.androidapp.model.domain.auth

data class UserData(
    val firstName: String?,
    val phone: String?,
    val needFillName: Boolean? = null,
    val needPhoneConfirmation: Boolean? = null,
    val role: Int = -1,
    val uuid: String? = null,
    val trialEnabled: Boolean = false,
    val fullAccessEnabled: Boolean = false,
    val trialExpiredDate: String? = null,
    val fullAccessExpiredDate: String? = null,
    val signupVersion: String? = null,
    val trialDays: Int = 0,
    val allowTestContent: Boolean = false,
    val classUuid: String? = null,
)
