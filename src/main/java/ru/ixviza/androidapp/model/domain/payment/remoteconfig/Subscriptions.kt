/*
 * Gson-mapped settings holding a default item position and a sort order string.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import com.google.gson.annotations.SerializedName

data class Subscriptions(
    @SerializedName("defaultItemPosition")
    val defaultItemPosition: Int,
    @SerializedName("sortOrder")
    val sortOrder: String,
)
