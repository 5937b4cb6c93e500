/*
 * Gson model pairing a user UUID with that user's subject type strings.
 */
package ru.ixviza.androidapp.model.api.payment

import com.google.gson.annotations.SerializedName

data class SubjectTypesResponse(
    @SerializedName("user_uuid") val userUuid: String,
    @SerializedName("types") val types: List<String>
)
