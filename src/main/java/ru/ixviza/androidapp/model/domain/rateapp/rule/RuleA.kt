/*
 * Gson fills these two nullable session counts from the premiumSessionsCount and
 * freemiumSessionsCount JSON keys.
 */
package ru.ixviza.androidapp.model.domain.rateapp.rule

import com.google.gson.annotations.SerializedName

data class RuleA(
    @SerializedName("premiumSessionsCount")
    val premiumSessionsCount: Int?,
    @SerializedName("freemiumSessionsCount")
    val freemiumSessionsCount: Int?
)
