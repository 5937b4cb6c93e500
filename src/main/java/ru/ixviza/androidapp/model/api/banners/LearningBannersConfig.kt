/*
 * Holds an enabled switch for learning banners together with the list of banners.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LearningBannersConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("banners") val banners: List<LearningBannersResponse>
)
