/*
 * Holds two captured values plus a kind code. It serves as a tracing scope action, a notification
 * fan-out, a maybe-producer for the onboarding chat, or a DRM playback event. The scope action
 * binds a transaction only into an empty scope and otherwise logs at debug level. The producer
 * loads the config on the configured schedulers and hands results to a chat-or-paywall consumer
 * and a save action that share the emitter. The kind code is read only when the object acts as a
 * listener-list event.
 */
package app.handlers

import app.callbacks.ConfigSaveAction
import events.ListenerList
import io.sentry.android.core.c_2
import listeners.Notification
import listeners.Notifier
import observers.ConsumingObserver
import app.onboarding.ChatOrPaywallConsumer
import app.onboarding.OnboardingChatFlow
import reactive.MaybeProducer
import reactive.MaybeResultEmitter
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import app.util2.RxSchedulers
import tracing.LogLevel
import tracing.ScopeAction
import tracing.TracingScope
import tracing.Transaction

class ChatActionHandler(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : ListenerList.Event, Notifier.Listener, ScopeAction, MaybeProducer {

    // Binds the transaction to the scope unless one is already bound
    override fun run(scope: TracingScope) {
        val core = first as c_2
        val transaction = second as Transaction
        // The null check and the set happen under the scope's lock, so two handlers cannot both
        // see an empty scope and overwrite each other.
        synchronized(scope.transactionLock) {
            if (scope.transaction == null) {
                scope.setTransaction(transaction)
            } else {
                // When the options field on the core is null, the refusal is skipped silently and
                // no log is written.
                val options = core.d
                if (options != null) {
                    options.logger.log(
                        LogLevel.DEBUG,
                        "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                        transaction.name
                    )
                }
            }
        }
    }

    override fun onNotification(notification: Notification?) {
        val firstListener = first as Notifier.Listener
        val secondListener = second as Notifier.Listener
        // Both listeners get the same notification object, the first before the second. If the
        // first throws, the second is not called.
        firstListener.onNotification(notification)
        secondListener.onNotification(notification)
    }

    override fun produce(emitter: MaybeResultEmitter) {
        val onboardingChatFlow = first as OnboardingChatFlow
        // The dialog item may be null, and it is passed on as is to the chat-or-paywall consumer.
        val dialogItemModel = second as DialogItemModel?
        val config = RxSchedulers.applySchedulers(onboardingChatFlow.configInteractor.config)
        // The trailing 0 and the 2 on the next line are mode codes read by those handler classes.
        val chatOrPaywallConsumer = ChatOrPaywallConsumer(onboardingChatFlow, dialogItemModel, emitter, 0)
        val configSaveAction = ConfigSaveAction(emitter, 2)
        // Nothing loads until this observe call. Both handlers report through the same emitter.
        config.observe(ConsumingObserver(chatOrPaywallConsumer, configSaveAction))
    }

    override fun invoke(listener: Any?) {
        // Kind 0 reports DRM keys loaded, kind 1 keys restored, and any other value keys removed.
        when (kind) {
            0 -> { (listener as PlaybackEventListener).onDrmKeysLoaded() }
            1 -> { (listener as PlaybackEventListener).onDrmKeysRestored() }
            else -> { (listener as PlaybackEventListener).onDrmKeysRemoved() }
        }
    }
}
