/*
 * Gson-parsed gift feature settings: an on/off flag, the gift screen content and ignored subject
 * strings.
 */
package ru.ixviza.androidapp.model.api.gift.config

import com.google.gson.annotations.SerializedName

data class GiftConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("giftScreen")
    val giftScreen: GiftScreenModel,
    @SerializedName("subjectsIgnoreList")
    val subjectsIgnoreList: List<String>
)
