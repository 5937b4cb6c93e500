package app.onboarding.listeners

import disposables.Disposable
import functions.Consumer
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter

class ShowTypingConsumer(
    val presenter: OnboardingChatPresenter,
    val hasDialog: Boolean
) : Consumer<Disposable> {

    /**
     * Answer input is always disabled. The typing indicator is turned on only when there is no
     * dialog.
     */
    override fun accept(t: Disposable?) {
        presenter.viewState.setUserAnswerAvailable(false)
        if (!hasDialog) {
            presenter.setTyping(true)
        }
    }
}
