/*
 * Wraps the list of gift progress task items, which may be null when the items key is absent.
 */
package ru.ixviza.androidapp.model.api.gift.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GiftProgressTaskResponse(
    @SerializedName("items")
    val items: List<GiftProgressTaskItemResponse>?
)
