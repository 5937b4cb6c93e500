/*
 * Gson-mapped root of the buy-screen config, pairing the per-class paywall list with one shared
 * legal text block.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import com.google.gson.annotations.SerializedName

data class BuyScreenSubjectParamsConfig(
    @SerializedName("paywalls")
    val paywalls: List<BuyScreenSubjectClassParam>,
    @SerializedName("legalText")
    val legalText: BuyScreenLegalText
)
