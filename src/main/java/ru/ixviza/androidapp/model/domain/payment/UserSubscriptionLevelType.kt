/*
 * Gson reads the JSON strings "premium" and "trial" into these two constants.
 */
package ru.ixviza.androidapp.model.domain.payment

import com.google.gson.annotations.SerializedName

enum class UserSubscriptionLevelType{
    @SerializedName("premium")
    PREMIUM,

    @SerializedName("trial")
    TRIAL
}
