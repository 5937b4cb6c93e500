/*
 * Holds one URL per tier: trial, freemium and premium.
 */
package ru.ixviza.androidapp.model.api.banners

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization rejects JSON missing any of them.
 */
@Serializable
data class LinkActionSubjectResponse(
  @SerializedName("trialStaticUrl") val trialStaticUrl: String,
  @SerializedName("freemiumStaticUrl") val freemiumStaticUrl: String,
  @SerializedName("premiumStaticUrl") val premiumStaticUrl: String
)
