/*
 * Carries a banner link's text and on/off flag; without data the link stays disabled and
 * secondaryText keeps its fixed non-empty default.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

data class DiagnosticBannerLinkResponse(
    @SerializedName("text") val text: String = "",
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("secondaryText") val secondaryText: String = "Вы записаны"
)
