/*
 * Carries a secondary color string for Gson and kotlinx.serialization, with a fixed hex default.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

@kotlinx.serialization.Serializable
data class DiagnosticColorsResponse(
    @SerializedName("secondaryColor")
    val secondaryColor: String = "#496CDA"
)
