/*
 * Gson reads a session count, an hour count and an operator, with no app update status.
 */
package ru.ixviza.androidapp.model.domain.rateapp.rule

import com.google.gson.annotations.SerializedName

/**
 * A null operator becomes OR through orDefault.
 */
data class RuleE(
    // Number of sessions
    @SerializedName("sessionPopupVisible")
    val sessionPopupVisible: Int?,

    // Number of hours
    @SerializedName("hoursPopupVisible")
    val hoursPopupVisible: Int?,

    @SerializedName("Operator")
    val operator: Operator?
)
