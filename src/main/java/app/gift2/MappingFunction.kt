/*
 * Packs several unrelated RxJava map steps into one Function: the constructor stores an owner
 * object and an integer selector, and each apply call casts the owner and the input to the types
 * that selector expects before mapping. Selector 0 turns a gift response into a model, 1 turns a
 * user-class cache miss into a reload, 2 parses the rate-dialog config and 3 decides which
 * rate-dialog state to show, while any other selector maps a diagnostic list. If the selector, the
 * owner type and the input type do not agree, the cast throws ClassCastException. Nothing is
 * cached between calls, but selector 3 writes matchedRuleName on its owner when a rule matches.
 */
package app.gift2

import app.logging.AppLog
import app.config.ChatConfigReader
import app.repository.DiagnosticRepositoryImpl
import java.util.concurrent.TimeUnit
import app.cache.UserClassStore
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.learning.test.DiagnosticResponse
import app.rateapp2.RateDialogInteractor
import app.dispatch.RateConfigRepository
import ru.ixviza.androidapp.model.api.gift.response.GiftResponse
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState
import ru.ixviza.androidapp.model.domain.rateapp.rule.AppUpdateStatus
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleB
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleD
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleV
import ru.ixviza.androidapp.model.domain.rateapp.rule.orDefault
import app.userclass.UserClassFromCacheInteractor

// Shared mapping function; the selector picks which owner and mapping are used.
class MappingFunction(val owner: Any, val selector: Int) : io.reactivex.functions.Function<Any?, Any?> {
    /**
     * Each branch wraps its work in a lambda and invokes it at once, so its value is computed on
     * every call. The return type is Any? because the branches yield a model, a Single, a
     * RateConfig, a display state or a mapped list.
     */
    override fun apply(value: Any): Any? {
        when(selector) {
            0 ->  {
                val owner = owner as GiftRepository2
                val response = value as GiftResponse
                // Used by GiftRepository2.loadGifts; the repository is the owner only so that its
                // mapper can be reached.
                return { owner.giftResponseToModelMapper.mapItem(response) }()
            }
            1 ->  {
                val owner = owner as UserClassStore
                // Here the input is an error rather than an item and the result is itself a
                // Single, so this branch fits an operator that resumes a failed stream with
                // another Single.
                val error = value as Throwable
                return {
                    // Only a missing cached user class falls back to owner.get(null), which loads
                    // it. Every other error goes on unchanged as Single.error.
                    when {
                        error is UserClassFromCacheInteractor.CacheMissException ->
                            owner.get(null)
                        else ->
                            Single.error<Any>(error)
                    }
        }()
            }
            2 ->  {
                val owner = owner as RateConfigRepository
                val remoteConfig = value as f8.a_2
                // The cast input, the key PopupRateApp and the owner's suffix interactor go to
                // ChatConfigReader.readConfigJson. The JSON string it returns is logged at debug
                // level and then parsed by the owner's Gson into a RateConfig, so a malformed
                // string throws from fromJson inside the stream.
                return { { rateConfig: String ->
            AppLog.debug("Rate config JSON: $rateConfig")
            owner.gson.fromJson(rateConfig, RateConfig::class.java)
        }.invoke(ChatConfigReader.readConfigJson(remoteConfig, "PopupRateApp", owner.remoteConfigSuffixInteractor)) }()
            }
            3 ->  {
                val owner = owner as RateDialogInteractor
                val config = value as RateConfig
                return {
                    // The interaction state is read once per call, and that value alone picks
                    // which rule set applies; any state not listed below falls through to NONE.
                    val currentState: RateInteractionState = owner.rateInteractionStateInteractor.getState()
                    AppLog.info("getDisplayStateForDismissedState; current state == $currentState")
                    when (currentState) {
                        RateInteractionState.DISMISSED ->
                            if (owner.meetsRule(config.ruleG)) {
                                AppLog.debug("Rule G matched")
                                RateDialogDisplayState.DO_YOU_LIKE
                            } else {
                                RateDialogDisplayState.NONE
                            }
                        RateInteractionState.DONT_LIKE_DISMISSED ->
                            {
                                val ruleD: RuleD = config.ruleD
                                // A configured value of 0 disables the rule altogether
                                val match: Boolean = run ruleCheck@{
                                    val daysAfterPopupHideMatches: Boolean =
                                        ruleD.daysAfterPopupHide?.let { daysAfterPopupHide ->
                                            if (daysAfterPopupHide == 0) return@ruleCheck false
                                            // On a production host elapsed time is counted in
                                            // whole days, and elsewhere in minutes. For example,
                                            // 47 hours since the last rate gives 1 on production
                                            // and 2820 elsewhere, so a limit of 2 matches only in
                                            // the second case.
                                            val timePassed: Long =
                                                if (owner.isProductionHost()) {
                                                    TimeUnit.MILLISECONDS.toDays(
                                                        owner.timeSinceLastRate())
                                                } else {
                                                    TimeUnit.MILLISECONDS.toMinutes(
                                                        owner.timeSinceLastRate())
                                                }
                                            AppLog.debug("RuleG: timePassed = $timePassed, required = ${ruleD.daysAfterPopupHide}")
                                            (timePassed >= daysAfterPopupHide)
                                        } ?: false
                                    // Sessions since the state change are the total session count
                                    // minus the count stored at the change. With 12 and 9 the
                                    // difference is 3, which matches a limit of 3 but not a limit
                                    // of 4.
                                    val sessionsAfterPopupHideMatches: Boolean =
                                        ruleD.sessionsAfterPopupHide?.let { sessionsAfterPopupHide ->
                                            if (sessionsAfterPopupHide == 0) return@ruleCheck false
                                            (owner.rateSessionCountInteractor.count - owner.rateStateChangeSessionCountInteractor.count >= sessionsAfterPopupHide)
                                        } ?: false
                                    // The when covers the three AppUpdateStatus values with no
                                    // else, and ALL makes this flag true whatever the version
                                    // check reports.
                                    val appUpdateStatusMatches: Boolean = when (ruleD.appUpdateStatus) {
                                        AppUpdateStatus.UPDATED -> owner.isAppUpdatedSinceLastRate.isVersionBelowThreshold()
                                        AppUpdateStatus.NOT_UPDATED -> !owner.isAppUpdatedSinceLastRate.isVersionBelowThreshold()
                                        AppUpdateStatus.ALL -> true
                                    }
                                    AppLog.info("Check RuleD: sessionsAfterPopupHideMatches = $sessionsAfterPopupHideMatches, daysAfterPopupHideMatches = $daysAfterPopupHideMatches; appUpdateStatusMatches = $appUpdateStatusMatches")
                                    // meetCondition receives the flags in the order days,
                                    // sessions, app update for every rule, so the operator's
                                    // result depends only on these three values.
                                    val matched = ruleD.operator.orDefault().meetCondition(daysAfterPopupHideMatches, sessionsAfterPopupHideMatches, appUpdateStatusMatches)
                                    if (matched) {
                                        // The owner keeps the name of the rule that matched.
                                        // Nothing in this function clears it when a later check
                                        // fails, so it holds the last match.
                                        owner.matchedRuleName = "ruleD"
                                    }
                                    matched
                                }
                                if (match) {
                                    AppLog.debug("Rule D matched")
                                    RateDialogDisplayState.DO_YOU_LIKE
                                } else {
                                    RateDialogDisplayState.NONE
                                }
                            }
                        // These three dismissal states share the rule G path used for DISMISSED.
                        RateInteractionState.DONT_LIKE_NOT_INTERACTED_DISMISSED, RateInteractionState.DONT_LIKE_SEND_FEEDBACK_DISMISSED, RateInteractionState.LIKE_NOT_INTERACTED_DISMISSED ->
                            if (owner.meetsRule(config.ruleG)) {
                                AppLog.debug("Rule G matched")
                                RateDialogDisplayState.DO_YOU_LIKE
                            } else {
                                RateDialogDisplayState.NONE
                            }
                        RateInteractionState.LIKE_DISMISSED ->
                            {
                                // Rule V follows the same steps as rule D above, with its own
                                // limits and operator, and records ruleV on a match.
                                val ruleV: RuleV = config.ruleV
                                // A configured value of 0 disables the rule altogether
                                val match: Boolean = run ruleCheck@{
                                    val daysAfterPopupHideMatches: Boolean =
                                        ruleV.daysAfterPopupHide?.let { daysAfterPopupHide ->
                                            if (daysAfterPopupHide == 0) return@ruleCheck false
                                            val timePassed: Long =
                                                if (owner.isProductionHost()) {
                                                    TimeUnit.MILLISECONDS.toDays(
                                                        owner.timeSinceLastRate())
                                                } else {
                                                    TimeUnit.MILLISECONDS.toMinutes(
                                                        owner.timeSinceLastRate())
                                                }
                                            AppLog.debug("RuleV timePassed = $timePassed, required = ${ruleV.daysAfterPopupHide}")
                                            (timePassed >= daysAfterPopupHide)
                                        } ?: false
                                    // As in rule D, a zero days limit returns before this line
                                    // runs, so the session counts are read only when the days
                                    // limit is null or positive.
                                    val sessionsAfterPopupHideMatches: Boolean =
                                        ruleV.sessionsAfterPopupHide?.let { sessionsAfterPopupHide ->
                                            if (sessionsAfterPopupHide == 0) return@ruleCheck false
                                            (owner.rateSessionCountInteractor.count - owner.rateStateChangeSessionCountInteractor.count >= sessionsAfterPopupHide)
                                        } ?: false
                                    val appUpdateStatusMatches: Boolean = when (ruleV.appUpdateStatus) {
                                        AppUpdateStatus.UPDATED -> owner.isAppUpdatedSinceLastRate.isVersionBelowThreshold()
                                        AppUpdateStatus.NOT_UPDATED -> !owner.isAppUpdatedSinceLastRate.isVersionBelowThreshold()
                                        AppUpdateStatus.ALL -> true
                                    }
                                    AppLog.info("Check RuleV: daysAfterPopupHideMatches = $daysAfterPopupHideMatches; sessionsAfterPopupHideMatches = $sessionsAfterPopupHideMatches; appUpdateStatusMatches = $appUpdateStatusMatches")
                                    val matched = ruleV.operator.orDefault().meetCondition(daysAfterPopupHideMatches, sessionsAfterPopupHideMatches, appUpdateStatusMatches)
                                    if (matched) {
                                        owner.matchedRuleName = "ruleV"
                                    }
                                    matched
                                }
                                if (match) {
                                    AppLog.debug("Rule V matched")
                                    RateDialogDisplayState.DO_YOU_LIKE
                                } else {
                                    RateDialogDisplayState.NONE
                                }
                            }
                        RateInteractionState.NOT_INTERACTED_DISMISSED ->
                            {
                                // Rule B repeats the same steps for a dismissal with no
                                // interaction and records ruleB on a match.
                                val ruleB: RuleB = config.ruleB
                                // A configured value of 0 disables the rule altogether
                                val match: Boolean = run ruleCheck@{
                                    val daysAfterPopupHideMatches: Boolean =
                                        ruleB.daysAfterPopupHide?.let { daysAfterPopupHide ->
                                            if (daysAfterPopupHide == 0) return@ruleCheck false
                                            val timePassed: Long =
                                                if (owner.isProductionHost()) {
                                                    TimeUnit.MILLISECONDS.toDays(
                                                        owner.timeSinceLastRate())
                                                } else {
                                                    TimeUnit.MILLISECONDS.toMinutes(
                                                        owner.timeSinceLastRate())
                                                }
                                            AppLog.debug("RuleB timePassed = $timePassed, daysAfterPopupHide = ${ruleB.daysAfterPopupHide}")
                                            (timePassed >= daysAfterPopupHide)
                                        } ?: false
                                    val sessionsAfterPopupHideMatches: Boolean =
                                        ruleB.sessionsAfterPopupHide?.let { sessionsAfterPopupHide ->
                                            if (sessionsAfterPopupHide == 0) return@ruleCheck false
                                            (owner.rateSessionCountInteractor.count - owner.rateStateChangeSessionCountInteractor.count >= sessionsAfterPopupHide)
                                        } ?: false
                                    val appUpdateStatusMatches: Boolean = when (ruleB.appUpdateStatus) {
                                        AppUpdateStatus.UPDATED -> owner.isAppUpdatedSinceLastRate.isVersionBelowThreshold()
                                        AppUpdateStatus.NOT_UPDATED -> !owner.isAppUpdatedSinceLastRate.isVersionBelowThreshold()
                                        AppUpdateStatus.ALL -> true
                                    }
                                    AppLog.info("Check RuleB: daysAfterPopupHideMatches = $daysAfterPopupHideMatches; sessionsAfterPopupHideMatches = $sessionsAfterPopupHideMatches; appUpdateStatusMatches = $appUpdateStatusMatches")
                                    val matched = ruleB.operator.orDefault().meetCondition(daysAfterPopupHideMatches, sessionsAfterPopupHideMatches, appUpdateStatusMatches)
                                    if (matched) {
                                        owner.matchedRuleName = "ruleB"
                                    }
                                    matched
                                }
                                // A match always leads to DO_YOU_LIKE. Every path in this branch
                                // that does not match, a zero limit included, gives NONE.
                                if (match) {
                                    AppLog.debug("Rule B matched")
                                    RateDialogDisplayState.DO_YOU_LIKE
                                } else {
                                    RateDialogDisplayState.NONE
                                }
                            }
                        else ->
                            RateDialogDisplayState.NONE
                    }
        }()
            }
            else ->  {
                // Every selector other than 0 to 3 lands here, so the owner must be a
                // DiagnosticRepositoryImpl and the input a list.
                val owner = owner as DiagnosticRepositoryImpl
                val list = value as List<*>
                // The cast checks only that the input is a List. Element types are erased, so a
                // wrong element fails only when mapList uses it as a DiagnosticResponse.
                @Suppress("UNCHECKED_CAST")
                return { owner.diagnosticMapper.mapList(list as List<DiagnosticResponse>) }()
            }
                }
    }
}
