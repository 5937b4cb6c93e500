// Stand-in for Firebase Remote Config's settings (not served): the fetch interval, applied on the config's own executor.
package remoteconfig

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** How often values may be fetched, in seconds. */
class ConfigSettings(builder: Builder) {
    val fetchIntervalSeconds: Long = builder.fetchIntervalSeconds

    class Builder {
        var fetchIntervalSeconds: Long = 43_200L
            private set

        fun setFetchInterval(seconds: Long): Builder {
            require(seconds >= 0) { "Fetch interval $seconds can't be negative." }
            fetchIntervalSeconds = seconds
            return this
        }
    }
}

/** The remote config's settings and the executor its work runs on. */
class RemoteConfig(val executor: Executor = Executors.newSingleThreadExecutor()) {
    @Volatile
    var settings: ConfigSettings = ConfigSettings(ConfigSettings.Builder())
        private set

    fun applySettings(newSettings: ConfigSettings) {
        // Applies at once on the caller's thread; Firebase applies settings asynchronously,
        // returning a Task.
        settings = newSettings
    }
}
