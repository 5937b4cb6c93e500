/*
 * Holds a rate-app rule parsed by Gson from JSON, so any field may be null when its key is
 * missing.
 */
package ru.ixviza.androidapp.model.domain.rateapp.rule

import com.google.gson.annotations.SerializedName

data class RuleV(
    @SerializedName("sessionsAfterPopupHide") val sessionsAfterPopupHide: Int?,
    @SerializedName("daysAfterPopupHide") val daysAfterPopupHide: Int?,
    @SerializedName("appUpdateStatus") private val _appUpdateStatus: AppUpdateStatus?,
    @SerializedName("Operator") val operator: Operator?
) {
    /**
     * Falls back to AppUpdateStatus.ALL when the JSON omits the status or sets it to null.
     */
    val appUpdateStatus: AppUpdateStatus get() = _appUpdateStatus ?: AppUpdateStatus.ALL
}
