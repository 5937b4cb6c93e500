/*
 * Carries an error text and error code, which Gson maps from JSON.
 */
package ru.ixviza.androidapp.model.domain.payment

import com.google.gson.annotations.SerializedName

data class ActivateQrCodeErrorModel(
    @SerializedName("error")
    val error: String,
    @SerializedName("error_code")
    val errorCode: String
)
