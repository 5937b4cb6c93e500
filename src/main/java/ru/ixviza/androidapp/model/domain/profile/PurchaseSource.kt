/*
 * Purchase origin; Gson maps the JSON strings landing, inapp and none onto these constants.
 */
package ru.ixviza.androidapp.model.domain.profile

import com.google.gson.annotations.SerializedName

enum class PurchaseSource {
    @SerializedName("landing")
    LANDING,
    @SerializedName("inapp")
    INAPP,
    @SerializedName("none")
    NONE
}
