/*
 * Maps a response holding a list of subscription levels to its model, converting each entry with
 * UserSubscriptionLevelResponseToModelMapper.
 */
package ru.ixviza.androidapp.model.mappers.payment

import app.util2.mapList
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.payment.UserSubscriptionLevelsResponse
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class UserSubscriptionLevelsResponseToModelMapper @Inject constructor(
    private val userSubscriptionLevelResponseToModelMapper: UserSubscriptionLevelResponseToModelMapper
) : EssentialMapper<UserSubscriptionLevelsResponse, UserSubscriptionLevelsModel>() {

    /**
     * data is handed to mapList with the single-level mapper and no null fallback, so every level
     * gets the same field-for-field copy that the QR code activation mapper applies to its one
     * level.
     */
    override fun transform(raw: UserSubscriptionLevelsResponse): UserSubscriptionLevelsModel {
        return UserSubscriptionLevelsModel(
            data = raw.data.mapList(userSubscriptionLevelResponseToModelMapper)
        )
    }
}
