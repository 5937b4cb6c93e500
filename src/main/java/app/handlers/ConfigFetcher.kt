/*
 * Works as a single-value producer that fetches remote config, and also as a DRM-release playback
 * event and a Sentry file consumer. The owner and fetch config values are cast for whichever role
 * runs.
 */
package app.handlers

import config.FetchFailureListener
import config.FetchSuccessListener
import config.RemoteConfigSource
import events.ListenerList
import io.sentry.hints.f_2
import io.sentry.util.d_2
import reactive.SingleProducer
import reactive.SingleResultEmitter
import remote.ChatResponse
import single.SingleCreation
import tracing.FileSender
import java.io.File

class ConfigFetcher(
    val owner: Any?,
    val fetchConfig: Any?
) : ListenerList.Event, d_2.a_2, SingleProducer {

    override fun subscribe(emitter: SingleResultEmitter) {
        val configSource = owner as RemoteConfigSource
        val chatResponse = fetchConfig as ChatResponse
        // Without internet the fetch is never started. The emitter fails at once with a generic
        // exception.
        if (configSource.networkMonitor.hasInternet()) {
            // The failure listener is attached before the success listener, and both report to the
            // same emitter.
            chatResponse.fetch().addFailureListener(FetchFailureListener(emitter, 0)).addSuccessListener(FetchSuccessListener(emitter, chatResponse))
        } else {
            (emitter as SingleCreation.Emitter).fail(Exception("Failed to fetch config"))
        }
    }

    override fun invoke(listener: Any?) { (listener as PlaybackEventListener).onDrmSessionReleased() }

    /**
     * The hint must be an f_2, or the cast throws before the file is processed.
     */
    override fun accept(hint: Any?) { FileSender.processFile(owner as FileSender, fetchConfig as File, hint as f_2) }
}
