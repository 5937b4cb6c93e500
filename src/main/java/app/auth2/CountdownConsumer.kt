package app.auth2

import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter

/**
 * Drives the resend button from countdown ticks toward endTime.
 */
class CountdownConsumer(
    private val endTime: Long,
    private val presenter: InputCodePresenter
) : Consumer<Any?> {

    /**
     * Handles each tick emitted by the countdown timer.
     *
     * When the countdown reaches the end time the consumer enables the
     * resend button, otherwise it exposes the remaining time to the user.
     */
    override fun accept(value: Any?) {
        val currentTime = value as Long?
        if (currentTime == endTime) {
            presenter.viewState.setResendButtonEnabled(true)
            presenter.viewState.setResendButtonVisible(true)
        } else {
            presenter.viewState.setResendButtonEnabled(false)
            presenter.viewState.setResendButtonVisible(false)
            // Remaining time is endTime minus the tick, e.g. endTime 60 and tick 45 show 15. A
            // null tick throws here.
            presenter.viewState.showResendTime(endTime - currentTime!!)
        }
    }
}
