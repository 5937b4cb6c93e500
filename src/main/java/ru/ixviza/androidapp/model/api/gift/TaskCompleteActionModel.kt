/*
 * Completion action read by Gson and parcelable via Parcelize: a required type plus a static URL
 * and target screen, both nullable because JSON may omit them.
 */
package ru.ixviza.androidapp.model.api.gift

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskCompleteActionModel(
    @SerializedName("type")
    val type: TaskCompleteActionType,
    @SerializedName("staticUrl")
    val staticUrl: String?,
    @SerializedName("targetScreen")
    val targetScreen: String?
) : Parcelable
