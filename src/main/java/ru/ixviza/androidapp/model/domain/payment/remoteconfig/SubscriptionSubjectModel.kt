/*
 * Gson-mapped record of one subscription subject: a numeric id, a uuid, name, code, icon string
 * and visibility flag.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import com.google.gson.annotations.SerializedName

data class SubscriptionSubjectModel(
    @SerializedName("id") val id: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("visible") val visible: Boolean
)
