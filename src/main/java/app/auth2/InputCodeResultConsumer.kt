package app.auth2

import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter

// Consumer that applies results to the input code presenter based on the flag.
class InputCodeResultConsumer(
    private val presenter: InputCodePresenter,
    private val flag: Int
) : Consumer<Any?> {

    // Processes the emitted value based on the presenter logic.
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Flag 0 expects a Pair whose first item is a Boolean; any other flag expects a plain
        // Boolean.
        when (flag) {
            0 -> {
                val (allowed, _) = value as Pair<Boolean, *>
                presenter.isCodeResendAllowed = allowed
            }
            else -> {
                val isClassSet = value as Boolean
                if (isClassSet) {
                    // The isVerificationInProgress guard means a repeated true opens the starting
                    // screen only once.
                    if (!presenter.isVerificationInProgress) {
                        presenter.viewState.openStartingScreen()
                        presenter.isVerificationInProgress = true
                    }
                } else {
                    presenter.viewState.openUserClassesScreen()
                }
            }
        }
    }
}
