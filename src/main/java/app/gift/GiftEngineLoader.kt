/*
 * Runs the gift load on the io scheduler and applies the result to the presenter's view on the
 * main thread. A loading indicator is shown for the whole request. disposeOnDestroy ties the
 * subscription to the presenter's lifetime.
 */
package app.gift

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsPresenter

/**
 * Loads the gift and fills the gifts screen: its texts, the time left (or the time-over state) and
 * then the task list through the engine's ready listener. A failed load goes to the error dialog.
 */
class GiftEngineLoader(private val presenter: GiftsPresenter) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            // The indicator is shown before subscribing; doFinally hides it after success, error
            // or disposal alike.
            viewState.showContentLoadingView(true)
            giftEngine.loadGift()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState.showContentLoadingView(false) }
                .subscribe({
                    viewState.setGiftScreenInfo(giftEngine.getGiftScreen())
                    val remainingTime = giftEngine.getRemainingTime()
                    // A remaining time of zero or less, such as 0L, shows the time-over state
                    // instead of a timer.
                    if (remainingTime > 0L) viewState.setTimer(remainingTime) else viewState.setTimeOver()
                    // Runs only after the screen info and timer are set, so the pending callback
                    // meets a filled screen.
                    giftEngine.runPendingCallback()
                }, {
                    // Errors skip all of the above and go to the presenter's handler.
                    handleError(it)
                })
                .disposeOnDestroy()
        }
    }
}
