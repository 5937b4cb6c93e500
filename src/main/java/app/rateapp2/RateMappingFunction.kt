/*
 * Packs six unrelated mappings into one RxJava Function, picks one by kind, and casts target and
 * input as that mapping needs. The six are rate-dialog rule filtering, storing sign-up data, list
 * mapping, purchase status conversion, parsing the buy-screen config and trimming subscription
 * levels. Kind 0 returns a Single for use in flatMap, while the other kinds return plain values.
 */
package app.rateapp2

import app.config.ChatConfigReader
import io.reactivex.functions.Function
import app.logging.AppLog
import app.payment.config.RemoteBuyScreenSubjectParamsProvider
import app.repository.AuthRepository2
import ru.ixviza.androidapp.model.mappers.EssentialMapper
import io.reactivex.Single
import app.subscription.SubscriptionInteractor
import app.util2.mapList
import ru.ixviza.androidapp.model.db.profile.PurchaseStatusEntity
import ru.ixviza.androidapp.model.domain.auth.SignUpData
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.profile.PurchaseStatus
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleG

/**
 * Several mapping functions sharing one class; [kind] selects the mapping and [target] is the
 * object it works on.
 */
class RateMappingFunction(val target: Any, val kind: Int) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        // Each kind expects its own target and input types, and a mismatch throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val interactor = target as RateDialogInteractor
                val state = o as RateDialogDisplayState
                // NONE passes through without loading the config; any other state survives only if
                // the config has a ruleG and meetsRule accepts it, so a missing rule hides the
                // dialog.
                if (state == RateDialogDisplayState.NONE) {
                    Single.just(RateDialogDisplayState.NONE)
                } else {
                    interactor.rateConfigInteractor.getConfig().map { config ->
                        val rule: RuleG? = config.ruleG
                        if (rule != null && interactor.meetsRule(rule)) state else RateDialogDisplayState.NONE
                    }
                }
            }
            1 -> {
                val result = o as SignUpData
                val userPref = (target as AuthRepository2).userPreferences
                // The login flag and both tokens are stored every time; first name and phone only
                // when needFillName is null, and a null value is stored as an empty string.
                userPref.userLoggedIn.value = true
                userPref.token.value = result.credentials.accessToken
                userPref.refreshToken.value = result.credentials.refreshToken

                if (result.user.needFillName == null) {
                    userPref.firstName.value = result.user.firstName ?:""

                    val phone = result.user.phone
                    userPref.phone.value = phone ?:""
                }

                // Returns a Pair whose first value treats a missing needFillName as false, with
                // the user as second.
                val needFillName = result.user.needFillName ?: false
                needFillName to result.user
            }
            2 -> {
                // LearningRepository2 maps its lists inline now and keeps no list mapper, so the
                // mapper itself is the target here.
                (o as List<Any?>).mapList(target as EssentialMapper<Any, Any>)
            }
            3 -> {
                // Copies purchaseSource, revenue and date of each entity in order; an empty input
                // gives an empty list.
                val result = mutableListOf<PurchaseStatus>()
                val dtoList = o as List<PurchaseStatusEntity>
                for (purchaseStatusDto in dtoList) {
                    with(purchaseStatusDto) {
                        result.add(
                            PurchaseStatus(
                                purchaseSource = purchaseSource,
                                revenue = revenue,
                                date = date
                            )
                        )
                    }
                }
                result
            }
            4 -> {
                val provider = target as RemoteBuyScreenSubjectParamsProvider
                // Passes the name "BuyScreenSubjectParams" and the provider's suffix interactor to
                // ChatConfigReader for the JSON, which Gson then parses into
                // BuyScreenSubjectParamsConfig.
                val subjectParamsJson = ChatConfigReader.readConfigJson(
                    o as f8.a_2,
                    "BuyScreenSubjectParams",
                    provider.remoteConfigSuffixInteractor,
                )

                AppLog.debug("Buy screen subject params config JSON: $subjectParamsJson")

                val config: BuyScreenSubjectParamsConfig =
                    provider.gson.fromJson(subjectParamsJson, BuyScreenSubjectParamsConfig::class.java)
                config
            }
            else -> {
                // Any kind other than 0 to 4 lands here.
                val interactor = target as SubscriptionInteractor
                val paymentSubscriptionStatus = o as UserSubscriptionLevelsModel
                val nonSubscriptionLevels = paymentSubscriptionStatus.data.filter { it.purchaseType == UserSubscriptionLevelPurchaseType.NON_SUBSCRIPTION }

                val activeSubscriptionLevels = paymentSubscriptionStatus.data
                    .filter { it.purchaseType == UserSubscriptionLevelPurchaseType.SUBSCRIPTION && it.isActive }
                // maxByOrNull keeps the first of equally heavy levels and gives null when none is
                // active; active weights 2 and 5 keep the weight-5 level.
                val heaviestSubscriptionLevel = activeSubscriptionLevels.maxByOrNull { interactor.calculateLevelWeight(it) }

                // The result lists all non-subscription levels first, then at most one
                // subscription level, so inactive and lighter subscriptions are dropped.
                UserSubscriptionLevelsModel(
                    data = buildList {
                        addAll(nonSubscriptionLevels)
                        heaviestSubscriptionLevel?.let(::add)
                    }
                )
            }
        }
    }
}
