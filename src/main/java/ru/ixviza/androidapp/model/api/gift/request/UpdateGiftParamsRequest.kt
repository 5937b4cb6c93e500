/*
 * Gson request body carrying the enabled flag plus an optional gift screen config, which may be
 * null.
 */
package ru.ixviza.androidapp.model.api.gift.request

import com.google.gson.annotations.SerializedName

import ru.ixviza.androidapp.model.api.gift.config.GiftScreenModel

data class UpdateGiftParamsRequest(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("giftScreen") val giftScreen: GiftScreenModel?
)
