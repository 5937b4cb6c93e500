/*
 * Used as an Rx Function from a loaded RateConfig to the display state, for example in flatMap;
 * the state is computed synchronously and wrapped in Single.just.
 */
package handlers

import app.logging.AppLog
import app.rateapp2.RateDialogInteractor
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState

/**
 * Kind 3: the stored rate interaction could not be evaluated, so the show counters start over and
 * the freshly loaded config decides: DO_YOU_LIKE when its ruleG holds, else the dialog stays hidden.
 */
class ConfigHandler(private val interactor: RateDialogInteractor, private val kind: Int) :
    Function<RateConfig, Single<RateDialogDisplayState>> {
    override fun apply(config: RateConfig): Single<RateDialogDisplayState> {
        // Any other kind throws IllegalArgumentException on each apply, which fails the Rx chain.
        require(kind == 3) { "Unknown rate config step $kind" }
        // The reset runs before the rule check and whatever its outcome.
        interactor.clearRateShowCounters.reset()
        // A config without ruleG always ends as NONE.
        val rule = config.ruleG as ru.ixviza.androidapp.model.domain.rateapp.rule.RuleG?
        val state = if (rule != null && interactor.meetsRule(rule)) RateDialogDisplayState.DO_YOU_LIKE else RateDialogDisplayState.NONE
        AppLog.debug("Rate state after a failed evaluation: $state")
        return Single.just(state)
    }
}
