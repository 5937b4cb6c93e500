/*
 * Gson-deserialized wrapper that holds the progress entries read from the "items" array.
 */
package ru.ixviza.androidapp.model.api.gift

import com.google.gson.annotations.SerializedName

data class GiftProgressTaskModel(
    @SerializedName("items")
    var items: List<GiftProgressTaskItemModel>
)
