/*
 * Logs a debug line with step, then replaces the trial manager's config with the loaded one; step
 * serves only the log text.
 */
package ratedialog

import app.logging.AppLog
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig
import trial.TrialManager

/** Hands a loaded rate config to the trial; [step] names the change that caused the load (1: trial enabled). */
class ConfigConsumer(private val trialManager: TrialManager, private val step: Int) : Consumer<RateConfig> {
    override fun accept(config: RateConfig) {
        AppLog.debug("Config reloaded after trial step $step")
        trialManager.config = config
    }
}
