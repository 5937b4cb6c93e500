/*
 * Holds an optional secondary color string for banners, left null when not provided.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class ColorsResponse(
    @SerializedName("secondaryColor") val secondaryColor: String?,
)
