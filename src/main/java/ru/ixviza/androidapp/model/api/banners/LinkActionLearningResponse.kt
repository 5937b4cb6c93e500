/*
 * Holds the optional targets a learning banner's link can act on: a static URL, a campaign code,
 * an Android target screen and a type string.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, campaignCode has no default, so kotlinx.serialization requires its key
 * in the JSON even though its value may be null.
 */
@Serializable
data class LinkActionLearningResponse(
    @SerializedName("staticUrl")
    val staticUrl: String? = null,
    @SerializedName("campaignCode")
    val campaignCode: String?,
    @SerializedName("targetScreenAndroid")
    val targetScreenAndroid: String? = null,
    @SerializedName("type")
    val type: String? = null,
)
