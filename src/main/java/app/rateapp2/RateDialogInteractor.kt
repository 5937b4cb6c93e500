/*
 * Decides whether the rate dialog should be shown. state reads the subscription type, maps it to a
 * display state and turns any error into NONE. On a visible result it records a start timestamp
 * and session count, once. meetsRule, called from RateMappingFunction kind 0, tests a RuleG
 * against the time and sessions since that start and against the app-update status, then joins the
 * three results with the rule's operator.
 */
package app.rateapp2

import app.counter.Countable
import app.counter2.CountSource
import app.counting.RateStateChangeSessionCountInteractor
import app.dispatch.RateConfigProvider
import io.reactivex.functions.Function
import app.host.CurrentHostProvider
import app.logging.AppLog
import app.onboarding2.TextSource
import app.rate.RateTimestampSource
import rate.interaction.FeedbackTracker
import rate.interaction.RateStateProvider
import app.rateapp.ClearRateShowCounters
import app.rating.IsAppUpdatedSinceLastRate
import app.ratelimit.RateStateChangeTimestampInteractor
import app.rx.ResultMapper
import app.payment.config.SubscriptionType
import io.reactivex.Single
import app.subscription.UserSubscriptionLevelInteractor
import java.util.concurrent.TimeUnit
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.model.domain.rateapp.rule.AppUpdateStatus
import ru.ixviza.androidapp.model.domain.rateapp.rule.RuleG
import ru.ixviza.androidapp.model.domain.rateapp.rule.orDefault

class RateDialogInteractor(
    val rateConfigInteractor: RateConfigProvider,
    val rateSessionCountInteractor: Countable,
    val rateInteractionStateInteractor: RateStateProvider,
    val rateStateChangeTimestampInteractor: RateStateChangeTimestampInteractor,
    val isAppUpdatedSinceLastRate: IsAppUpdatedSinceLastRate,
    val rateStateChangeSessionCountInteractor: RateStateChangeSessionCountInteractor,
    val rateShowTimestampInteractor: RateTimestampSource,
    val rateShowSessionCountDeltaInteractor: CountSource,
    val clearRateShowCounters: ClearRateShowCounters,
    val setRateInteractionState: FeedbackTracker,
    val hostInteractor: CurrentHostProvider,
    val customScreenNameSubjectInteractor: TextSource,
    val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
) : RateDialogStateSource {

    /**
     * Set to "ruleG" when meetsRule matches; nothing in this class resets it, so it keeps the last
     * match.
     */
    var matchedRuleName: String? = null

    fun meetsRule(g: RuleG): Boolean {
        // A null requirement makes this check false, while 0 ends meetsRule with false at once,
        // skipping the operator and leaving matchedRuleName unchanged.
        val daysAfterPopupHideMatches = when (val days = g.daysAfterPopupHide?.toInt()) {
            null -> false
            0 -> return false
            else -> {
                // Outside production the interval is counted in minutes instead of days.
                val interval = if (isProductionHost()) {
                    // With daysAfterPopupHide 3, 80 hours elapsed truncates to 3 days and meets
                    // it; 71 hours gives 2 and fails.
                    TimeUnit.MILLISECONDS.toDays(timeSinceLastRate())
                }
                else {
                    TimeUnit.MILLISECONDS.toMinutes(timeSinceLastRate())
                }

                AppLog.debug("RuleG: timePassed = $interval, required = ${g.daysAfterPopupHide}")

                interval >= days
            }
        }

        // Sessions since the start are the current count minus the snapshot taken in state; 12 - 9
        // = 3 meets a requirement of 3.
        val sessionsAfterPopupHideMatches = when (val sessions = g.sessionsAfterPopupHide?.toInt()) {
            null -> false
            0 -> return false
            else -> (rateSessionCountInteractor.count - rateStateChangeSessionCountInteractor.count) >= sessions
        }

        // UPDATED and NOT_UPDATED read the same check with opposite sense; ALL always matches.
        val appUpdateStatusMatches = when (g.appUpdateStatus) {
            AppUpdateStatus.UPDATED -> isAppUpdatedSinceLastRate.isVersionBelowThreshold()
            AppUpdateStatus.NOT_UPDATED -> !isAppUpdatedSinceLastRate.isVersionBelowThreshold()
            AppUpdateStatus.ALL -> true
        }
        AppLog.info("Check RuleG: daysAfterPopupHideMatches = $daysAfterPopupHideMatches; sessionsAfterPopupHideMatches = $sessionsAfterPopupHideMatches; appUpdateStatusMatches = $appUpdateStatusMatches")
        // orDefault supplies an operator when the rule has none, and meetCondition joins the three
        // flags.
        val matches = g.operator.orDefault().meetCondition(daysAfterPopupHideMatches, sessionsAfterPopupHideMatches, appUpdateStatusMatches)

        if (matches) {
            matchedRuleName = "ruleG"
        }
        return matches
    }

    override val state: Single<RateDialogDisplayState>
        @Suppress("UNCHECKED_CAST")
        get() {
            return Single
                .fromCallable {
                    userSubscriptionLevelInteractor.getSubscriptionType()
                }
                // The saved interaction state decides, through the rules of the remote config.
                .flatMap(ResultMapper(this, 1) as Function<SubscriptionType, Single<RateDialogDisplayState>>)
                .onErrorReturn {
                    RateDialogDisplayState.NONE
                }
                .doOnSuccess {
                    // Only a result ranked above NONE starts the counters, and only while no
                    // timestamp exists, so later visible results keep the first start point.
                    if (it > RateDialogDisplayState.NONE) {
                        if (!rateStateChangeTimestampInteractor.hasTimestamp()) {
                            rateStateChangeTimestampInteractor.setInitialTimestamp()

                            // Snapshotting the session count here makes the session difference in
                            // meetsRule start at 0.
                            rateStateChangeSessionCountInteractor.count = rateSessionCountInteractor.count
                        }
                    }
                }
        }

    /**
     * Milliseconds since the timestamp set in state; meetsRule converts this to days or minutes.
     */
    fun timeSinceLastRate(): Long {
        return System.currentTimeMillis() - rateStateChangeTimestampInteractor.getTimestamp()
    }

    fun isProductionHost(): Boolean {
        return hostInteractor.currentHost.isProduction
    }

    class WrappedRuleException(cause: Throwable?) : Exception(cause)

    class NoRuleMatchedException : Exception()
    class RuleEvaluationException : Exception()
}
