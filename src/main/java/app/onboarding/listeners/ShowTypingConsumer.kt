/*
 * Prepares the chat for an incoming step by hiding the user's answer input and, only when no
 * dialog follows, turning the typing indicator on; the Disposable is ignored.
 */
package app.onboarding.listeners

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter

class ShowTypingConsumer(
    val presenter: OnboardingChatPresenter,
    val hasDialog: Boolean
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        presenter.viewState.onUserAnswerAvailable(false)
        if (!hasDialog) {
            presenter.setTyping(true)
        }
    }
}
