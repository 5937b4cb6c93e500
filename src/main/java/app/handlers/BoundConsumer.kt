/*
 * Holds two captured values and serves as a completion event, a filter condition, a Sentry
 * consumer, a tracing scope action or a single-value producer. Each override casts the pair to the
 * types its role needs. The scope action clears a transaction under the scope's lock. The producer
 * starts a QR-code activation and routes its outcome to the downstream emitter. The condition
 * keeps session entries that the captured source does not already hold.
 */
package app.handlers

import app.callbacks.ChainedRxHandler
import app.callbacks.RateSessionSource
import app.callbacks.RxActionHandler
import callbacks.SessionEntry
import events.Flags
import events.ListenerList
import functions.Condition
import io.sentry.hints.f_2
import io.sentry.util.d_2
import observers.ConsumingObserver
import player.PlayerHandle
import reactive.SingleProducer
import reactive.SingleResultEmitter
import app.util2.RxSchedulers
import sessions.SessionRecord
import app.subscription.SubscriptionInteractor
import tracing.DirectoryProcessor
import tracing.ScopeAction
import tracing.TracingScope
import tracing.Transaction
import java.io.File

class BoundConsumer(
    val first: Any?,
    val second: Any?
) : ListenerList.CompletionEvent, Condition, d_2.a_2, ScopeAction, SingleProducer {

    // Clears the scope's transaction only if it is still the captured one
    override fun run(scope: TracingScope) {
        val transaction = second as Transaction
        // Holding the scope's transaction lock makes the identity check and the clear one step, so
        // a transaction set by another thread in between is not wiped.
        synchronized(scope.transactionLock) {
            // Identity is compared with ===, so an equal but different transaction stays bound.
            if (scope.transaction === transaction) {
                scope.clearTransaction()
            }
        }
    }

    override fun subscribe(emitter: SingleResultEmitter) {
        val interactor: SubscriptionInteractor = first as SubscriptionInteractor
        val activationCode = second as String
        // The activation request for the captured code is put on the schedulers chosen by
        // RxSchedulers. Despite its name, the value is the scheduled source and not a subscription
        // handle.
        val disposable = RxSchedulers.applySchedulers(interactor.subscriptionSubjectsRepository.activateQrCode(activationCode))
        // Results go to a ConsumingObserver built from a ChainedRxHandler, which holds the
        // interactor and the emitter, and an RxActionHandler on the same emitter.
        disposable.observe(
            ConsumingObserver(
                ChainedRxHandler(interactor, emitter, 0),
                RxActionHandler(emitter, 5)
            )
        )
    }

    /**
     * Hands the captured processor and file to DirectoryProcessor.processFile together with the
     * hint cast to f_2.
     */
    override fun accept(hint: Any?) { DirectoryProcessor.processFile(first as DirectoryProcessor, second as File, hint as f_2) }

    override fun finish(listener: Any?, flags: Flags) {
        val trainerRepository = first as EventCollector
        val cardResponse = second as PlayerHandle
        // The flags from this completion are paired with the event infos the collector holds at
        // this moment, and both are passed to the listener with the player handle.
        val playbackListener = listener as PlaybackEventListener; playbackListener.onEvents(cardResponse, PlaybackEventListener.EventBatch(flags, trainerRepository.eventInfos))
    }

    /**
     * Returns true only when the source does not yet contain the entry for the captured session
     * record, so matching entries are filtered out.
     */
    override fun test(item: Any?) = !(first as RateSessionSource).contains(item as SessionEntry, second as SessionRecord)
}
