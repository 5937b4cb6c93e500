/*
 * Carries a banner style's optional colors, readable by both Gson and kotlinx.serialization.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class StyleResponse(
    @SerializedName("colors")
    val colors: ColorsResponse?,
)
