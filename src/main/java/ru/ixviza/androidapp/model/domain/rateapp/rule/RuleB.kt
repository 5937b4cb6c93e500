package ru.ixviza.androidapp.model.domain.rateapp.rule

import com.google.gson.annotations.SerializedName

data class RuleB(
    // Number of sessions
    @SerializedName("sessionsAfterPopupHide")
    val sessionsAfterPopupHide: Int?,

    // Number of days after popup hidden
    @SerializedName("daysAfterPopupHide")
    val daysAfterPopupHide: Int?,

    // App update status [Updated/NotUpdated/All]
    @SerializedName("appUpdateStatus")
    private val _appUpdateStatus: AppUpdateStatus?,

    @SerializedName("Operator")
    val operator: Operator?
) {
    /**
     * Gson leaves the field null when the key is absent or its value is unknown; both read as ALL.
     */
    val appUpdateStatus get() = _appUpdateStatus ?: AppUpdateStatus.ALL
}
