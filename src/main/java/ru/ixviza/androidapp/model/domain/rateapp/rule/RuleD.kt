package ru.ixviza.androidapp.model.domain.rateapp.rule

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "Operator" is capitalized, unlike the other keys; orDefault() maps null to OR.
 */
data class RuleD(
    // Number of days after popup hidden
    @SerializedName("daysAfterPopupHide")
    val daysAfterPopupHide: Int?,

    // Number of sessions after popup hidden
    @SerializedName("sessionsAfterPopupHide")
    val sessionsAfterPopupHide: Int?,

    // App update status [Updated/NotUpdated/All]
    @SerializedName("appUpdateStatus")
    private val _appUpdateStatus: AppUpdateStatus?,

    @SerializedName("Operator")
    val operator: Operator?
) {
    /**
     * An absent or unknown status leaves the field null, which reads as ALL here.
     */
    val appUpdateStatus get() = _appUpdateStatus ?: AppUpdateStatus.ALL
}
