/*
 * Gson model of a list reply, with subject models under "items" and the "count" field sent beside
 * them.
 */
package ru.ixviza.androidapp.model.api.payment

import com.google.gson.annotations.SerializedName

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel

data class SubscriptionSubjectsResponse(
    @SerializedName("items") val items: List<SubscriptionSubjectModel>,
    @SerializedName("count") val count: Int
)
