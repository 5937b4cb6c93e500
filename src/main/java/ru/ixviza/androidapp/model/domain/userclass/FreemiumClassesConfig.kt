/*
 * Holds the list of freemium class IDs that Gson reads from freemiumClassesIds.
 */
package ru.ixviza.androidapp.model.domain.userclass

import com.google.gson.annotations.SerializedName

data class FreemiumClassesConfig(
    @SerializedName("freemiumClassesIds") val freemiumClassesIds: List<String>
)
