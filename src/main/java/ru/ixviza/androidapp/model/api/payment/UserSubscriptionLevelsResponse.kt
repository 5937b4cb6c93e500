/*
 * Wraps the JSON array under the key "data" as a list of subscription level records.
 */
package ru.ixviza.androidapp.model.api.payment

import com.google.gson.annotations.SerializedName

data class UserSubscriptionLevelsResponse(
    @SerializedName("data")
    val data: List<UserSubscriptionLevelResponse>
)
