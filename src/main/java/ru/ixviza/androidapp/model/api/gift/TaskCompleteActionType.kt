/*
 * Kinds of completion action, each matched by Gson to its lowercase JSON value; unrecognized
 * values deserialize to null.
 */
package ru.ixviza.androidapp.model.api.gift

import com.google.gson.annotations.SerializedName

enum class TaskCompleteActionType {
    @SerializedName("training")
    TRAINING,

    @SerializedName("video")
    VIDEO,

    @SerializedName("theme")
    THEME,

    @SerializedName("diagnostic")
    DIAGNOSTIC,

    @SerializedName("redirect")
    REDIRECT
}
