/*
 * Describes the gift screen content parsed by Gson: its name, day and gift counts, description,
 * button title and task list.
 */
package ru.ixviza.androidapp.model.api.gift.config

import com.google.gson.annotations.SerializedName

data class GiftScreenModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("daysCount")
    val daysCount: Int,
    @SerializedName("giftsCount")
    val giftsCount: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("selectSubjectButtonTitle")
    val selectSubjectButtonTitle: String,
    @SerializedName("tasks")
    val tasks: List<GiftScreenTaskModel>
)
