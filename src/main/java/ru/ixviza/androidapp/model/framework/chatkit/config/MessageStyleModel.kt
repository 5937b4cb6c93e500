/*
 * Gson-mapped style settings naming the bot avatar image.
 */
package ru.ixviza.androidapp.model.framework.chatkit.config

import com.google.gson.annotations.SerializedName

data class MessageStyleModel(
    @SerializedName("botAvatarImageName") val botAvatarImageName: String,
)
