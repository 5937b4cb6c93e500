/*
 * Holds one learning banner from the API: which user statuses and classes it targets, its text,
 * type and optional style.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import ru.ixviza.androidapp.model.domain.banner.BannerType

@Serializable
data class LearningBannerResponse(
    @SerializedName("number") val number: Int,
    @SerializedName("name") val name: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("userStatuses") val userStatuses: List<String>,
    @SerializedName("classes")
    val userClasses: List<String>? = null,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("alwaysShowWhileStatusActive") val alwaysShowWhileStatusActive: Boolean?,
    @SerializedName("type") val type: BannerType,
    @SerializedName("style") val style: StyleResponse?
)
