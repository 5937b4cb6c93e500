/*
 * Top-level diagnostic banner model that nests link text, link action and style objects, each
 * defaulting to a freshly built empty instance.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so missing
 * keys leave the banner disabled with id "default".
 */
data class DiagnosticBannerResponse(
    @SerializedName("link") val link: DiagnosticBannerLinkResponse = DiagnosticBannerLinkResponse(),
    @SerializedName("text") val text: String = "",
    @SerializedName("linkAction") val linkAction: DiagnosticBannerLinkActionResponse = DiagnosticBannerLinkActionResponse(),
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("id") val id: String = "default",
    @SerializedName("style") val style: DiagnosticStyleResponse = DiagnosticStyleResponse(),
)
