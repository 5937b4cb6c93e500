/*
 * Maps a diagnostic banner link's target and action details from JSON; every field defaults to an
 * empty string when its key is missing.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

data class DiagnosticBannerLinkActionResponse(
    @SerializedName("targetScreen") val targetScreen: String = "",
    @SerializedName("staticUrl") var staticUrl: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("campaignCode") val campaignCode: String = "",
)
