/*
 * Keeps the trial's two flags in shared preferences and the rate config loaded for them; config is
 * @Volatile, so a value set on one thread is seen by readers on another.
 */
package trial

import android.content.SharedPreferences
import app.dispatch.RateConfigProvider
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig

/**
 * The trial offer: whether it is on and whether the user asked for it. Turning it on reloads the
 * rate config, which [ratedialog.ConfigConsumer] hands back here as [config].
 */
class TrialManager(
    val trialSettings: TrialSettings,
    val configInteractor: RateConfigProvider
) {
    /** The config loaded after the trial last changed; null until then. */
    @Volatile
    var config: RateConfig? = null

    /** The trial flags, kept in [preferences]. */
    class TrialSettings(private val preferences: SharedPreferences) {
        /**
         * Both flags default to false, so until a setter runs the trial is off and unrequested;
         * apply() writes to disk later, but reads see the new value at once.
         */
        fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)
        fun setEnabled(enabled: Boolean) = preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
        fun isRequested(): Boolean = preferences.getBoolean(KEY_REQUESTED, false)
        fun setRequested(requested: Boolean) = preferences.edit().putBoolean(KEY_REQUESTED, requested).apply()

        private companion object {
            const val KEY_ENABLED = "trial_enabled"
            const val KEY_REQUESTED = "trial_requested"
        }
    }
}
