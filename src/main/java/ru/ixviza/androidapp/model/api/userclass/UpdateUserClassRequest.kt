/*
 * Request body with one class_uuid key, which Gson fills from classUuid.
 */
package ru.ixviza.androidapp.model.api.userclass

import com.google.gson.annotations.SerializedName

data class UpdateUserClassRequest(
    @SerializedName("class_uuid") val classUuid: String
)
