/*
 * Holds one banner read from "banner", falling back to a default-constructed banner response.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

data class DiagnosticDefaultBannerConfig(
    @SerializedName("banner")
    val bannerModel: DiagnosticBannerResponse = DiagnosticBannerResponse(),
)
//только баннер
