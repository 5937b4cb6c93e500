package ru.ixviza.androidapp.model.api.auth

import com.google.gson.annotations.SerializedName

/**
 * Every field reads its snake_case JSON key (the app's Gson naming policy); classUuid and
 * allowTestContent name theirs explicitly. Both expiry dates stay unparsed strings.
 */
data class UserDataResponse(val uuid: String?,
                            val firstName: String?,
                            val phone: String?,
                            val needFillName: Boolean?,
                            val needPhoneConfirmation: Boolean?,
                            val trialEnabled: Boolean,
                            val fullAccessEnabled: Boolean,
                            val trialExpiredDate: String,
                            val fullAccessExpiredDate: String,
                            val trialDays: Int,
                            val role: Int?,
                            val signupVersion: String?,
                            @SerializedName("class_uuid") val classUuid: String?,
                            @SerializedName("allow_test_content") val allowTestContent: Boolean = false)
