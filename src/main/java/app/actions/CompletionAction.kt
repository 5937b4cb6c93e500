/*
 * RxJava Action for a finished stream. Any kind other than 1 throws IllegalArgumentException, and
 * target must be an OnboardingChatPresenter or the cast fails.
 */
package app.actions

import io.reactivex.functions.Action
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter

/** Kind 1: the onboarding chat's events are all shown, so the chat is finished. */
class CompletionAction(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        require(kind == 1) { "Unknown completion $kind" }
        (target as OnboardingChatPresenter).viewState.onChatFinished()
    }
}
