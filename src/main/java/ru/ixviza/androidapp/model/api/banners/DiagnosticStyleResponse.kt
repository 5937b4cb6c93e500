/*
 * Nests the color settings under "colors" and uses default colors when none are supplied.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

@kotlinx.serialization.Serializable
data class DiagnosticStyleResponse(
    @SerializedName("colors")
    val colors: DiagnosticColorsResponse = DiagnosticColorsResponse()
)
