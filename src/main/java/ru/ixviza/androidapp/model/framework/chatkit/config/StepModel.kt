/*
 * Gson-mapped onboarding step with an order, a name, nullable inline messages and a nullable
 * dynamic message id.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class StepModel(
    @SerializedName("order") val order: Int,
    @SerializedName("name") val name: String,
    @SerializedName("messages") val messages: List<MessageModel>?,
    @SerializedName("dynamicMessageId") val dynamicMessageId: String?,
)
