/*
 * Models one task of a gift progress response: its id, status, completion time, and gift taken and
 * shown flags.
 */
package ru.ixviza.androidapp.model.api.gift.response

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType

/**
 * The Gson key names equal the property names, so Gson and kotlinx serialization read the same
 * JSON keys.
 */
@Serializable
data class GiftProgressTaskItemResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("status") val status: ProgressTaskItemStatusType?,
    @SerializedName("completedTime") val completedTime: String?,
    @SerializedName("giftTaken") val giftTaken: Boolean?,
    @SerializedName("giftShown") val giftShown: Boolean?,
)
