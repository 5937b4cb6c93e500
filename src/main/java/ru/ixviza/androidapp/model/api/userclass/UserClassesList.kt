/*
 * Wraps the JSON items array, which Gson decodes into UserClassResponse entries.
 */
package ru.ixviza.androidapp.model.api.userclass

import com.google.gson.annotations.SerializedName

data class UserClassesList(
    @SerializedName("items") val userClasses: List<UserClassResponse>
)
