/*
 * Describes a link: whether it is enabled, its main text, and secondary text that may be null.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
 data class LinkResponse(
   @SerializedName("enabled") val enabled: Boolean,
   @SerializedName("text") val text: String,
   @SerializedName("secondaryText") val secondaryText: String?
)
