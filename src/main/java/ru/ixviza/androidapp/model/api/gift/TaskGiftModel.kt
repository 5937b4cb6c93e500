/*
 * Gift content that Gson parses from JSON and that is passed between components as a Parcelable: a
 * display format, an image name, several texts, a button label, a link action and a campaign code.
 */
package ru.ixviza.androidapp.model.api.gift

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ru.ixviza.androidapp.model.api.gift.config.GiftLinkActionModel

@Parcelize
data class TaskGiftModel(
    @SerializedName("format")
    val format: TaskGiftFormatType,
    @SerializedName("imageName")
    val imageName: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("buttonText")
    val buttonText: String,
    @SerializedName("linkAction")
    val linkAction: GiftLinkActionModel,
    @SerializedName("campaignCode")
    val campaignCode: String
) : Parcelable
