/*
 * Holds one user class as Gson decodes it from JSON. Every field is nullable, so a key missing
 * from the response leaves that property null, and number is kept as a String.
 */
package ru.ixviza.androidapp.model.api.userclass

import com.google.gson.annotations.SerializedName

data class UserClassResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("number") val number: String?,
    @SerializedName("short_name") val shortName: String?,
    @SerializedName("subjects_count") val subjectCount: Int?,
    @SerializedName("access_name") val accessName: String?,
    @SerializedName("access") val access: Int?
)
