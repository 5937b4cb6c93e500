/*
 * Holds one subscription level record as Gson reads it from a JSON payment response, with each
 * property bound to the JSON key in its annotation; a list of these records is wrapped under the
 * key "data" in UserSubscriptionLevelsResponse.
 */
package ru.ixviza.androidapp.model.api.payment

import com.google.gson.annotations.SerializedName
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.PeriodIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType

/**
 * Period, subject package, items and product id are nullable, so the JSON may leave them out. The
 * expiry time stays an unparsed string, and the JSON key original_transaction_id fills
 * originalSubscriptionId.
 */
data class UserSubscriptionLevelResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("user_uuid")
    val userUuid: String,

    @SerializedName("type")
    val type: UserSubscriptionLevelType,

    @SerializedName("period")
    val period: PeriodIdType?,

    @SerializedName("subject_package")
    val subjectPackage: SubjectPackageIdType?,

    @SerializedName("purchase_type")
    val purchaseType: UserSubscriptionLevelPurchaseType,

    @SerializedName("expired_at")
    val expiredAt: String,

    @SerializedName("source")
    val source: String,

    @SerializedName("subscription_active")
    val isSubscriptionActive: Boolean,

    @SerializedName("active")
    val isActive: Boolean,

    @SerializedName("original_transaction_id")
    val originalSubscriptionId: String,

    @SerializedName("items")
    val items: List<String>?,

    @SerializedName("product_id")
    val productId: String?
)
