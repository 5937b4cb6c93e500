/*
 * A Consumer whose action is chosen by kind. Only kind 7 is handled, and any other kind throws
 * IllegalStateException on the first item.
 */
package app.callbacks

import chat.ChatMessage
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter

/**
 * A consumer around one owner; [kind] selects what it does with each item:
 * 7 shows an onboarding chat message on the chat screen as it comes.
 */
class OwnerHandler(@JvmField val owner: Any?, @JvmField val kind: Int) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            // Each ChatMessage goes straight to the presenter's view state, in emission order.
            7 -> (owner as OnboardingChatPresenter).viewState.onMessageSent(t as ChatMessage)
            else -> throw IllegalStateException("OwnerHandler kind $kind takes no item")
        }
    }
}
