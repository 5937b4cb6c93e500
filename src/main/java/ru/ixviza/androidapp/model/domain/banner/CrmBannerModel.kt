/*
 * Carries a campaign code that Gson reads from the "campaign_code" key and that Android components
 * can pass to each other as a Parcelable.
 */
package ru.ixviza.androidapp.model.domain.banner

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CrmBannerModel(
    @SerializedName("campaign_code") val campaignCode: String
) : Parcelable
