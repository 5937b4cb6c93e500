/*
 * Finishes one scheduled chat step for the onboarding presenter by clearing the typing indicator,
 * then either offering answer variants or showing the message.
 */
package app.onboarding.listeners

import io.reactivex.functions.Action
import chat.ChatMessage
import ru.ixviza.androidapp.model.framework.chatkit.message.DialogMessage
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter

class ShowMessageRunnable(
    val presenter: OnboardingChatPresenter,
    val hasDialog: Boolean,
    val message: ChatMessage,
) : Action {

    override fun run() {
        presenter.setTyping(false)
        // With hasDialog set, the message must be a DialogMessage. If its dialog or items are
        // null, nothing is shown beyond clearing typing.
        if (hasDialog) {
            val dialog = (message as DialogMessage).dialog
            if (dialog != null) {
                val items = dialog.items
                if (items != null) {
                    presenter.viewState.onUpdateUserAnswerVariants(items)
                    // показываем варианты ответа
                    presenter.viewState.onUserAnswerAvailable(true)
                }
            }
        } else {
            presenter.viewState.onMessageSent(message)
        }
    }
}
