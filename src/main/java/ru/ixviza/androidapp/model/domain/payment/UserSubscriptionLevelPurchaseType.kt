/*
 * Gives the purchase kind of a subscription level; Gson maps each constant to its SerializedName
 * string.
 */
package ru.ixviza.androidapp.model.domain.payment

import com.google.gson.annotations.SerializedName

enum class UserSubscriptionLevelPurchaseType {
    @SerializedName("subscription")
    SUBSCRIPTION,

    @SerializedName("non_subscription")
    NON_SUBSCRIPTION,
}
