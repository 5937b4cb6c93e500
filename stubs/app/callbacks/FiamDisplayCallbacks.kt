// Stand-in for in-app messaging's display callbacks and metrics (not served): impressions, clicks and dismissals of the shown message are kept in memory and logged.
package app.callbacks

import android.os.Bundle
import com.google.firebase.installations.FirebaseInstallations
import common.Util
import inappmodel.Action
import inappmodel.InAppMessage
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The wall clock that in-app messaging reads. */
open class FiamClock {
    open fun now(): Long = System.currentTimeMillis()
}

/** Whether in-app messaging may collect data (impressions, clicks); on unless the app turns it off. */
class DataCollectionHelper(@Volatile var enabled: Boolean = true) {
    /**
     * The flag is a plain field that is on by default, unlike Firebase In-App Messaging, which
     * reads it from the manifest, saved settings or the Firebase app's automatic data collection
     * setting.
     */
    fun isEnabled(): Boolean = enabled
    fun isAutomaticDataCollectionEnabled(): Boolean = enabled
}

/** The analytics events and user properties that in-app messaging reports, kept in memory. */
class FiamEventLogger {
    val events = CopyOnWriteArrayList<Pair<String, Bundle>>()
    val properties = ConcurrentHashMap<String, String>()

    fun logEvent(origin: String, name: String, params: Bundle) {
        events.add(name to params)
        Util.logDebug("$origin event $name: $params")
    }

    /** Sets the user property of [origin], e.g. the last campaign whose impression counted. */
    fun setProperty(origin: String, value: String) {
        properties[origin] = value
    }
}

/** The listeners the app registers for message impressions, each run on the callback executor. */
class ListenerManager {
    fun interface ImpressionCallback {
        fun impressionDetected(message: InAppMessage)
    }

    class ListenerEntry(val listener: ImpressionCallback, val executor: Executor?)

    val listeners: MutableMap<ImpressionCallback, ListenerEntry> = ConcurrentHashMap()

    fun addImpressionListener(listener: ImpressionCallback, executor: Executor? = null) {
        listeners[listener] = ListenerEntry(listener, executor)
    }

    fun removeImpressionListener(listener: ImpressionCallback) {
        listeners.remove(listener)
    }

    companion object {
        /** Runs the listener callbacks off the caller's thread, one at a time. */
        @JvmField
        val callbackExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

/** Logs the metrics of shown messages: which campaigns had an impression, for which installation. */
class MetricsLoggerClient(
    val installations: FirebaseInstallations,
    val clock: FiamClock,
    val eventLogger: FiamEventLogger,
    val listenerManager: ListenerManager,
    val executor: Executor
) {
    /** "installation id/campaign id" of each recorded impression, in order. */
    val impressions = CopyOnWriteArrayList<String>()

    /** An action counts when it leads somewhere: a non-empty url. */
    fun hasAction(action: Action?): Boolean = action != null && !action.url.isNullOrEmpty()

    fun logImpression(installationId: String, message: InAppMessage) {
        impressions.add("$installationId/${message.campaign.id}")
        Util.logDebug("Impression of campaign ${message.campaign.id} for installation $installationId")
    }
}

/** Hands an installation id, once known, to the metrics logger with the shown message. */
class ImpressionListener(
    private val metricsLogger: MetricsLoggerClient,
    private val message: InAppMessage
) : com.google.android.gms.tasks.OnSuccessListener<String> {
    override fun onSuccess(installationId: String) {
        metricsLogger.logImpression(installationId, message)
    }
}

/** The campaigns with a recorded impression, so that a message is not counted twice. */
class ImpressionStorageClient {
    /**
     * Impressions live only in memory, unlike Firebase In-App Messaging, which keeps them in a
     * file.
     */
    val impressedCampaignIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun storeImpression(campaignId: String): Completable =
        Completable.fromAction { impressedCampaignIds.add(campaignId) }

    fun isImpressed(campaignId: String): Boolean = campaignId in impressedCampaignIds
}

/** Counts events against rate limits, by limit key, for the period of each limit. */
class RateLimiterClient(private val clock: FiamClock) {
    /**
     * Counts live only in memory, unlike Firebase In-App Messaging's rate limiter, which stores
     * them in a file.
     */
    private val counts = ConcurrentHashMap<String, Pair<Long, Long>>()

    /** Counts one event against [limit]; a period that ran out starts again from this event. */
    fun increment(limit: g7.n_2) {
        val now = clock.now()
        counts.compute(limit.limiterKey) { _, old ->
            if (old == null || now - old.first >= limit.timeToLiveMillis) now to 1L else old.first to old.second + 1
        }
    }

    fun isRateLimited(limit: g7.n_2): Boolean {
        val entry = counts[limit.limiterKey] ?: return false
        return clock.now() - entry.first < limit.timeToLiveMillis && entry.second >= limit.a()
    }
}

/** The schedulers in-app messaging runs its work on. */
class FiamSchedulers(
    val io: Scheduler = Schedulers.io(),
    val computation: Scheduler = Schedulers.computation()
)

/** What every message's callbacks share: stores, clock, limits and the metrics logger. */
class DisplayCallbacksFactory(
    @JvmField val clock: FiamClock = FiamClock(),
    @JvmField val impressionStorageClient: ImpressionStorageClient = ImpressionStorageClient(),
    @JvmField val schedulers: FiamSchedulers = FiamSchedulers(),
    @JvmField val rateLimiterClient: RateLimiterClient = RateLimiterClient(clock),
    @JvmField val appForegroundRateLimit: g7.n_2 = g7.n_2("APP_FOREGROUND_ONE_PER_DAY", 1L, 86_400_000L),
    @JvmField val metricsLoggerClient: MetricsLoggerClient = MetricsLoggerClient(
        FirebaseInstallations.getInstance(), clock, FiamEventLogger(), ListenerManager(), Executors.newSingleThreadExecutor()
    ),
    @JvmField val dataCollectionHelper: DataCollectionHelper = DataCollectionHelper()
)

/** The callbacks of one shown message: what it needs to record its impression, clicks and dismissal. */
interface DisplayCallbacks : FiamDisplayController {
    val metricsLogger: MetricsLoggerClient
    val message: InAppMessage
}

/** The callbacks built for each triggered message, with the event that triggered it. */
class DisplayCallbacksImpl(
    val impressionStorageClient: ImpressionStorageClient,
    val clock: FiamClock,
    val schedulers: FiamSchedulers,
    val rateLimiterClient: RateLimiterClient,
    val appForegroundRateLimit: g7.n_2,
    override val metricsLogger: MetricsLoggerClient,
    val dataCollectionHelper: DataCollectionHelper,
    override val message: InAppMessage,
    val triggeringEvent: String
) : DisplayCallbacks {

    init {
        // A new message starts without a recorded impression.
        FiamDisplayController.isRecording = false
    }

    /** Messages dismissed without being shown, by campaign id. */
    val dismissed = CopyOnWriteArrayList<String>()

    override val impressionTracker: DataCollectionHelper get() = dataCollectionHelper

    override val logger: MetricsLoggerClient get() = metricsLogger

    /** The impression store write, then one event against the app's foreground limit. */
    override fun completable(): Completable =
        impressionStorageClient.storeImpression(message.campaign.id)
            .andThen(Completable.fromAction { rateLimiterClient.increment(appForegroundRateLimit) })

    override fun logUnavailable(what: String) {
        Util.logDebug("Automatic data collection is disabled, not recording: $what")
    }

    override fun dismissMessage() {
        dismissed.add(message.campaign.id)
        Util.logDebug("Message of campaign ${message.campaign.id} ($triggeringEvent) dismissed")
    }
}
