/*
 * Gson response using the same keys as the params request, where both fields are nullable, so a
 * missing key reads as null.
 */
package ru.ixviza.androidapp.model.api.gift.response

import com.google.gson.annotations.SerializedName

import ru.ixviza.androidapp.model.api.gift.config.GiftScreenModel

data class GiftParamsResponse(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("giftScreen") val giftScreen: GiftScreenModel?
)
