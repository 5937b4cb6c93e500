/*
 * Gson request body reporting progress for one subject in one class, with per-task progress items.
 */
package ru.ixviza.androidapp.model.api.gift.request

import com.google.gson.annotations.SerializedName

import ru.ixviza.androidapp.model.api.gift.GiftProgressTaskItemModel

/**
 * The start time travels as a plain string, and every field is non-null, so each value must be
 * supplied at construction.
 */
data class UpdateGiftProgressRequest(
    @SerializedName("startTime") val startTime: String,
    @SerializedName("subjectId") val subjectId: String,
    @SerializedName("subjectName") val subjectName: String,
    @SerializedName("classId") val classId: String,
    @SerializedName("tasks") val tasks: List<GiftProgressTaskItemModel>
)
