/*
 * Copies a subscription level response into its domain model field for field, with no defaults and
 * no conversion.
 */
package ru.ixviza.androidapp.model.mappers.payment

import javax.inject.Inject
import ru.ixviza.androidapp.model.api.payment.UserSubscriptionLevelResponse
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class UserSubscriptionLevelResponseToModelMapper @Inject constructor() :
    EssentialMapper<UserSubscriptionLevelResponse, UserSubscriptionLevelModel>() {

    /**
     * Each of the thirteen fields is passed straight across, so values and nulls reach the model
     * unchanged; since ActivateQrCodeResponseToModelMapper and
     * UserSubscriptionLevelsResponseToModelMapper both call this mapper, any change here shows up
     * in both.
     */
    override fun transform(raw: UserSubscriptionLevelResponse): UserSubscriptionLevelModel {
        return UserSubscriptionLevelModel(
            id = raw.id,
            userUuid = raw.userUuid,
            type = raw.type,
            period = raw.period,
            subjectPackage = raw.subjectPackage,
            purchaseType = raw.purchaseType,
            expiredAt = raw.expiredAt,
            source = raw.source,
            isSubscriptionActive = raw.isSubscriptionActive,
            isActive = raw.isActive,
            originalSubscriptionId = raw.originalSubscriptionId,
            items = raw.items,
            productId = raw.productId
        )
    }
}
