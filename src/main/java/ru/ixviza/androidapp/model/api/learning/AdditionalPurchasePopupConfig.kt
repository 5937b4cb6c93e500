/*
 * Holds the texts of an additional purchase popup, plus the link under its button and a flag
 * marking whether that link is a deeplink.
 */
package ru.ixviza.androidapp.model.api.learning

import com.google.gson.annotations.SerializedName

data class AdditionalPurchasePopupConfig(
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("button")
    val button: String,
    @SerializedName("underButton")
    val underButton: String,
    @SerializedName("underButtonUrl")
    val underButtonUrl: String,
    @SerializedName("underButtonIsDeeplink")
    val underButtonIsDeeplink: Boolean
)
