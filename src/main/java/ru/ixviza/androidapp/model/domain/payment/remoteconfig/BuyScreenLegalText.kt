/*
 * Holds two legal text strings for the buy screen, which Gson reads from the keys
 * googlePlayProduct and googlePlaySubscription.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import com.google.gson.annotations.SerializedName

data class BuyScreenLegalText(
    @SerializedName("googlePlayProduct")
    val googlePlayProduct:String,
    @SerializedName("googlePlaySubscription")
    val googlePlaySubscription:String,
)
