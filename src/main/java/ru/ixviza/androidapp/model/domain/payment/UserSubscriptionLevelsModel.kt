/*
 * Wraps a list of subscription level entries in one data field.
 */
package ru.ixviza.androidapp.model.domain.payment

data class UserSubscriptionLevelsModel(
    val data: List<UserSubscriptionLevelModel>
)
