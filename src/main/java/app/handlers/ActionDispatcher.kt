/*
 * Bundles two untyped captured values with a kind code so that one class can act as a
 * listener-list event, a Sentry consumer or a task failure listener. Each interface method casts
 * the captured values to the types its own role needs, so an instance works only through the role
 * it was built for. Any other use fails with a ClassCastException.
 */
package app.handlers

import android.content.Context
import events.ListenerList
import io.sentry.hints.Retryable as f_2
import io.sentry.util.HintUtils as d_2
import mediasource.LoadData
import recovery.FailureRecovery
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import envelopes.EnvelopeSender as FileSender
import java.io.File

// kind selects which of the merged listener actions runs
class ActionDispatcher(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : ListenerList.Event, d_2.SentryConsumer<Any?>, FailureListener {

    /**
     * The kind code picks the playback callback to run on the listener. The captured values are
     * read only by kind 1.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            // Kind 0 makes two calls in order, session acquired and then session state changed.
            0 -> { val playbackListener = listener as PlaybackEventListener; playbackListener.onSessionAcquired(); playbackListener.onSessionStateChanged() }
            // Kind 1 forwards the captured event info and load data unchanged. Any kind other than
            // 0 or 1 falls through to the release callback below.
            1 -> { val eventInfo = first as PlaybackEventListener.EventInfo; val loadData = second as LoadData; val playbackListener = listener as PlaybackEventListener; playbackListener.onLoadDataReported(eventInfo, loadData) }
            else -> { (listener as PlaybackEventListener).onPlayerReleased() }
        }
    }

    /**
     * Used as a task failure listener. The exception is ignored, and the captured recovery is run
     * against the captured context.
     */
    override fun onFailure(exception: Exception) {
        val recovery = first as FailureRecovery; val context = second as Context; recovery.recover(context)
    }

    /**
     * The hint must be a Retryable; otherwise the cast throws before the sender runs.
     */
    override fun accept(hint: Any) { FileSender.process(first as FileSender, second as File, hint as f_2) }
}
