/*
 * Extends the in-app messaging callbacks with what the display needs to dismiss a message and
 * record its impression. The companion's isRecording flag is shared across instances:
 * ImpressionSource.instance sets it when a recording closes, and record clears it when the
 * recording fails.
 */
package app.callbacks

import inappcallbacks.FiamCallbacks
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/** The in-app messaging callbacks that control the shown message; the display dismisses a message it can't show. */
interface FiamDisplayController : FiamCallbacks {
    fun dismissMessage()

    /** Whether impressions may be recorded at all (data collection on). */
    val impressionTracker: DataCollectionHelper

    /** The metrics logger that impressions go to; its executor runs the recording. */
    val logger: MetricsLoggerClient

    /** The work that records the shown message's impression before the metrics are logged. */
    fun completable(): Completable

    /** Logs that [what] was not recorded because data collection is off. */
    fun logUnavailable(what: String)

    companion object {
        /** Set once the shown message's impression is recorded, so that it is recorded once. */
        @Volatile
        @JvmStatic
        var isRecording: Boolean = false

        /** Runs the impression recording [impression] on [executor]; a failure is logged and may be retried. */
        @JvmStatic
        fun record(impression: Maybe<*>, executor: Executor) {
            // The Disposable returned by subscribe is not kept, so the recording cannot be
            // cancelled from here; success and completion need no action.
            impression.subscribeOn(Schedulers.from(executor)).subscribe(
                {},
                { error ->
                    isRecording = false
                    common.Util.logError("Impression failed to record: $error")
                },
                {}
            )
        }
    }
}
