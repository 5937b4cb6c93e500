/*
 * Gson-mapped purchase record: source enum, revenue as a Float, and the date kept as an unparsed
 * string.
 */
package ru.ixviza.androidapp.model.domain.profile

import com.google.gson.annotations.SerializedName

data class PurchaseStatus(
    @SerializedName("purchase_source")
    val purchaseSource: PurchaseSource,
    @SerializedName("purchase_revenue")
    val revenue: Float,
    @SerializedName("purchase_date")
    val date: String
)
