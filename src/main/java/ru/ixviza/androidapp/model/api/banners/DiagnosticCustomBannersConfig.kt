/*
 * Wraps the list of banner responses read from "banners", empty when none are supplied.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

data class DiagnosticCustomBannersConfig(
    @SerializedName("banners")
    val banners: List<DiagnosticBannerResponse> = emptyList()
)
