/*
 * Decides whether this build is outdated by comparing its version against server-supplied
 * conditions, and starts the check in setUpdateCallback. Successful configs go to ActionConsumer
 * case 0, which uses the isVersionActual extension together with the preferences and host held
 * here.
 */
package app.rx

import app.host.CurrentHostProvider
import app.prefs2.AppPreferences
import app.util2.asyncSingle
import io.reactivex.internal.observers.ConsumerSingleObserver as ConsumerObserver
import io.reactivex.internal.operators.single.SingleDoOnError as MappedSingle
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig
import ru.ixviza.androidapp.model.api.appupdate.Operator
import ru.ixviza.androidapp.model.api.appupdate.UpdateType
import io.reactivex.internal.functions.Functions as RxFunctions

class AppUpdateChecker(
    val appUpdateConfigInteractor: AppUpdateConfigSource,
    val userPreferences: AppPreferences,
    val hostInteractor: CurrentHostProvider,
) : AppUpdateListener {

    /**
     * Packs 'major.minor.patch' into one comparable Int, e.g. '1.8.1' gives 1008001; any other
     * part count throws IllegalArgumentException, a non-numeric part makes toInt throw.
     */
    fun parseVersion(version: String): Int {
        val parts = version.split(".")
        return if (parts.size == 3) {
            parts[0].toInt() * 1000000 + parts[1].toInt() * 1000 + parts[2].toInt()
        } else {
            throw IllegalArgumentException("Build version has illegal format")
        }
    }

    fun AppUpdateConfig.isVersionActual(): Boolean {
        // Without conditions the version counts as not actual, so an enabled popup with an empty
        // list is treated as outdated.
        return if (conditions.isEmpty()) {
            false
        } else {
            val actualVersion = parseVersion("1.8.1")

            // Example: LOWER '1.9.0' compares 1008001 < 1009000, true, so the version is not
            // actual; an unknown operator never matches.
            val verifyResults = conditions.map {
                val c = parseVersion(it.version)
                when (it.operator) {
                    Operator.EQUALS -> actualVersion == c
                    Operator.GREATER -> actualVersion > c
                    Operator.GREATER_OR_EQUALS -> actualVersion >= c
                    Operator.LOWER -> actualVersion < c
                    Operator.LOWER_OR_EQUALS -> actualVersion <= c
                    else -> false
                }
            }

            // the version is actual when none of the conditions matches it
            !verifyResults.any { it }
        }
    }

    override fun setUpdateCallback(onUpdateAvailableListener: (AppUpdateConfig?, UpdateType) -> Unit) {
        val configSingle = appUpdateConfigInteractor.getConfig().asyncSingle()
        // SingleDoOnError hands errors to the SwitchConsumer before passing them on, and the
        // subscriber's empty consumer then ignores them.
        val handledSingle = MappedSingle(configSingle, SwitchConsumer(onUpdateAvailableListener, 0))
        val onSuccess = ActionConsumer(this, onUpdateAvailableListener, 0)
        val onError = RxFunctions.emptyConsumer<Throwable>()
        handledSingle.subscribe(ConsumerObserver(onSuccess, onError))
    }
}
