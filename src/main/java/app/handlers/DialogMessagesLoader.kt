/*
 * Acts as a first-frame playback event or as a maybe-producer that emits the onboarding chat
 * messages for a dialog item. When the collected message list is null, the producer completes with
 * no value.
 */
package app.handlers

import events.ListenerList
import maybe.MaybeCreation
import app.onboarding.OnboardingChatFlow
import reactive.MaybeProducer
import reactive.MaybeResultEmitter
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel

class DialogMessagesLoader(
    val dialogItem: Any?,
    val presenter: Any?
) : ListenerList.Event, MaybeProducer {

    override fun invoke(listener: Any?) { (listener as PlaybackEventListener).onRenderedFirstFrame() }

    override fun produce(emitter: MaybeResultEmitter) {
        val dialogItemModel = dialogItem as DialogItemModel?
        val flow = presenter as OnboardingChatFlow
        // The step name is reported only for a real dialog item. The messages are still collected
        // for a null item.
        if (dialogItemModel != null) flow.notifyStepName()
        val messages = flow.collectMessages(dialogItemModel)
        // A null result becomes an empty completion rather than an error.
        if (messages == null) {
            (emitter as MaybeCreation.Emitter).complete()
        } else {
            (emitter as MaybeCreation.Emitter).succeed(messages)
        }
    }
}
