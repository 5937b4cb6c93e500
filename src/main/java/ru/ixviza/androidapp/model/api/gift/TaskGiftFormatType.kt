/*
 * Gift presentation format, read by Gson from "fullscreen" or "popup".
 */
package ru.ixviza.androidapp.model.api.gift

import com.google.gson.annotations.SerializedName

enum class TaskGiftFormatType {
    @SerializedName("fullscreen")
    FULLSCREEN,

    @SerializedName("popup")
    POPUP
}
