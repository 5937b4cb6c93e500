/*
 * Gson model of the reply to activating a QR code, with the user's subscription level and a list
 * of subject types.
 */
package ru.ixviza.androidapp.model.api.payment

import com.google.gson.annotations.SerializedName

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel

data class ActivateQrCodeResponse(
    @SerializedName("user_level") val userSubscriptionLevel: UserSubscriptionLevelResponse,
    @SerializedName("subject_types") val subjectTypes: List<SubscriptionSubjectModel>
)
