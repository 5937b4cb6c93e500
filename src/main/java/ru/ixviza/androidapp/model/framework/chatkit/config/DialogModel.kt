/*
 * Gson model that groups a dialog's ID and type string with its DialogItemModel entries.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class DialogModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("items")
    val items: List<DialogItemModel>
)
