/*
 * Gson-mapped entry tying a class id and a default flag to its list of task items.
 */
package ru.ixviza.androidapp.model.api.gift.config

import com.google.gson.annotations.SerializedName

data class GiftScreenTaskModel(
    @SerializedName("classId") val classId: String,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("items") val items: List<GiftScreenTaskItemModel>
)
