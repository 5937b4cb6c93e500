package ru.ixviza.androidapp.model.api.learning

import com.google.gson.annotations.SerializedName

/**
 * Body of a topic search inside one subject: the text the user typed.
 */
data class TopicsSearchRequest(
    @SerializedName("query") val query: String
)
