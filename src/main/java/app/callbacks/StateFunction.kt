/*
 * Maps a loaded RateConfig to the first rate dialog state, for use as a flatMap step. Only kind 1
 * is accepted. The result is DO_YOU_LIKE when the config has a ruleG that the interactor reports
 * as met, otherwise NONE.
 */
package app.callbacks

import app.logging.AppLog
import app.payment.config.SubscriptionType
import app.rateapp2.RateDialogInteractor
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState

/**
 * Kind 1: the user has not answered the rate dialog and no rule matched yet, so the freshly loaded
 * config decides: the dialog starts at DO_YOU_LIKE when its ruleG holds, else it stays hidden.
 */
class StateFunction(
    private val interactor: RateDialogInteractor,
    private val subscriptionStatus: SubscriptionType,
    private val kind: Int
) : Function<RateConfig, Single<RateDialogDisplayState>> {
    override fun apply(config: RateConfig): Single<RateDialogDisplayState> {
        // Any other kind throws IllegalArgumentException from apply, which an Rx operator turns
        // into the stream's error.
        require(kind == 1) { "Unknown rate state step $kind" }
        // A null ruleG yields NONE without asking the interactor.
        val rule = config.ruleG as ru.ixviza.androidapp.model.domain.rateapp.rule.RuleG?
        val state = if (rule != null && interactor.meetsRule(rule)) RateDialogDisplayState.DO_YOU_LIKE else RateDialogDisplayState.NONE
        AppLog.debug("Rate state for $subscriptionStatus from the config: $state")
        return Single.just(state)
    }
}
