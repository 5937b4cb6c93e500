/*
 * Models a learning banner payload that pairs banner content with a link and its action, mapped by
 * the same field names for both Gson and kotlinx.serialization.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class LearningBannersResponse(
    @SerializedName("banner")
    val banner: LearningBannerResponse,
    @SerializedName("link")
    val link: LinkResponse,
    @SerializedName("linkAction")
    val linkAction: LinkActionLearningResponse,
)
