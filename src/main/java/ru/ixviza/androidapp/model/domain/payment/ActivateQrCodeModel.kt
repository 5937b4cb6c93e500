/*
 * Bundles a user subscription level with a list of subscription subjects as one immutable value.
 */
package ru.ixviza.androidapp.model.domain.payment

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel

data class ActivateQrCodeModel(
    val userSubscriptionLevel: UserSubscriptionLevelModel,
    val subjectTypes: List<SubscriptionSubjectModel>
)
