/*
 * Maps period ids to enum constants for Gson through the serialized names. Weight rises with
 * period length, from 1 for one month to 4 for one year, and SEASON takes the default 0.
 */
package ru.ixviza.androidapp.model.domain.payment.remoteconfig

import com.google.gson.annotations.SerializedName

enum class PeriodIdType(
    val value: String,
    val weight: Int = 0,
) {
    @SerializedName("month1")
    ONE_MONTH("month1", 1),
    @SerializedName("month3")
    THREE_MONTHS("month3", 2),
    @SerializedName("month6")
    SIX_MONTHS("month6", 3),
    @SerializedName("year1")
    ONE_YEAR("year1", 4),
    @SerializedName("season")
    SEASON("season"),
}
