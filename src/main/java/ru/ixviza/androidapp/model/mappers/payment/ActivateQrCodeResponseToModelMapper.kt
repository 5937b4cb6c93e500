/*
 * Maps the QR code activation response to its model, delegating the subscription level to
 * UserSubscriptionLevelResponseToModelMapper.
 */
package ru.ixviza.androidapp.model.mappers.payment

import app.util2.mapItem
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.payment.ActivateQrCodeResponse
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class ActivateQrCodeResponseToModelMapper @Inject constructor(
    private val userSubscriptionLevelResponseToModelMapper: UserSubscriptionLevelResponseToModelMapper
) : EssentialMapper<ActivateQrCodeResponse, ActivateQrCodeModel>() {

    /**
     * userSubscriptionLevel goes through mapItem with no null check, while subjectTypes is copied
     * unchanged; the same level mapper also serves UserSubscriptionLevelsResponseToModelMapper, so
     * a change to it affects both results.
     */
    override fun transform(raw: ActivateQrCodeResponse): ActivateQrCodeModel {
        return ActivateQrCodeModel(
            userSubscriptionLevel = raw.userSubscriptionLevel.mapItem(userSubscriptionLevelResponseToModelMapper),
            subjectTypes = raw.subjectTypes
        )
    }
}
