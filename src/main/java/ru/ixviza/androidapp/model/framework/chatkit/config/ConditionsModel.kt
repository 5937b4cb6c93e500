/*
 * Gson model holding an enabled flag and a ShowAfterType read from the showAfter key.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class ConditionsModel(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("showAfter")
    val showAfter: ShowAfterType
)
