/*
 * Banner payload: an enabled flag and a banner list, with the same JSON keys for Gson and kotlinx
 * serialization.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class SubjectBannersResponse(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("banners") val banners: List<SubjectBannerResponse>
)
