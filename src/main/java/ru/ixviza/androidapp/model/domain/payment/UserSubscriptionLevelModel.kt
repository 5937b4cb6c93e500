/*
 * Holds one subscription-level record for a user: its type, purchase type, optional period and
 * subject package, expiry and source strings, and two separate activity flags. As a plain data
 * class, it adds only equality, copy and toString.
 */
package ru.ixviza.androidapp.model.domain.payment

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.PeriodIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType

data class UserSubscriptionLevelModel(
    val id: Int,
    val userUuid: String,
    val type: UserSubscriptionLevelType,
    val period: PeriodIdType?,
    val subjectPackage: SubjectPackageIdType?,
    val purchaseType: UserSubscriptionLevelPurchaseType,
    val expiredAt: String,
    val source: String,
    val isSubscriptionActive: Boolean,
    val isActive: Boolean,
    val originalSubscriptionId: String,
    val items: List<String>?,
    val productId: String?,
)
