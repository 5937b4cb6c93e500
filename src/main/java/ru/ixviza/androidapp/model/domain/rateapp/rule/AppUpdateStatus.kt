/*
 * Gson maps the JSON strings Updated, NotUpdated and All onto these values.
 */
package ru.ixviza.androidapp.model.domain.rateapp.rule

import com.google.gson.annotations.SerializedName

enum class AppUpdateStatus {
    @SerializedName("Updated")
    UPDATED,

    @SerializedName("NotUpdated")
    NOT_UPDATED,

    @SerializedName("All")
    ALL
}
