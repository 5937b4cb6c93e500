/*
 * Gson model that pairs a case ID with its list of messages.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class CaseModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("messages")
    val messages: List<MessageModel>
)
