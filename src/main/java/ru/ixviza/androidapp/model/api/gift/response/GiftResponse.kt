/*
 * Pairs a gift's parameters with its progress; either may be null if missing from the response.
 */
package ru.ixviza.androidapp.model.api.gift.response

import com.google.gson.annotations.SerializedName

data class GiftResponse(
    @SerializedName("params")
    val params: GiftParamsResponse?,
    @SerializedName("progress")
    val progress: GiftProgressResponse?
)
