/*
 * Gson model for one dialog item, whose order is a String rather than a number.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class DialogItemModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("order")
    val order: String,
    @SerializedName("name")
    val name: String
)
