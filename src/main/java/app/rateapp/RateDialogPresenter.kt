/*
 * Turns rate-dialog actions into saved interaction states. Each button handler records one state
 * with true and then hides the dialog, and opening the store also launches the store screen.
 * Hiding reads the current display state asynchronously and passes it to callbacks, and listeners
 * are nullable fields set from outside.
 */
package app.rateapp

import android.app.Activity
import app.callbacks.LoggingMappers
import app.callbacks.MultiCallback2
import app.rateapp2.RateDialogStateSource
import db.RelayStream
import app.rating.RateApp
import app.util2.asyncSingle
import rate.interaction.FeedbackTracker
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState

class RateDialogPresenter(val setRateInteractionState: FeedbackTracker,
                          private val rateDialogDisplayStateInteractor: RateDialogStateSource,
                          private val rateApp: RateApp) : RateDialogView {

    /**
     * Null until setDisplayStateListener is called; outside code can read it, but only that setter
     * replaces it.
     */
    var displayStateListener: ((RateDialogDisplayState) -> Unit)? = null
        private set
    private var dismissListener: (() -> Unit)? = null

    /**
     * Returned as-is by getDisplayState, so every caller shares this one stream.
     */
    val displayStateSubject = RelayStream<RateDialogDisplayState>()

    /**
     * Runs the close callback only when one is set; with no callback the call does nothing.
     */
    override fun showRateDialog() {
        if (dismissListener != null) {
            dismissListener!!.invoke()
            return
        }
    }

    /**
     * Both callbacks receive this presenter, and a failure goes to the shared exception logger.
     */
    override fun hideRateDialog() {
        // fetch the current display state and deliver it through the callbacks
        rateDialogDisplayStateInteractor.state.asyncSingle().doOnSuccess(ActionConsumer(this, 0))
                .subscribe(MultiCallback2(this, 3), LoggingMappers.EXCEPTION_LOGGER)
    }

    /**
     * Saves the state first, then starts hiding, then opens the store with the given activity.
     */
    override fun openStore(activity: Activity) {
        setRateInteractionState.saveState(RateInteractionState.LIKE_RATED, true)
        hideRateDialog()
        rateApp.openStore(activity)
    }

    override fun onRateClicked() {
        setRateInteractionState.saveState(RateInteractionState.LIKE_DISMISSED, true)
        hideRateDialog()
    }

    override fun onRateDismissed() {
        setRateInteractionState.saveState(RateInteractionState.DONT_LIKE_DISMISSED, true)
        hideRateDialog()
    }

    override fun onLaterClicked() {
        setRateInteractionState.saveState(RateInteractionState.DONT_LIKE, true)
        hideRateDialog()
    }

    override fun onNoThanksClicked() {
        setRateInteractionState.saveState(RateInteractionState.LIKE, true)
        hideRateDialog()
    }

    override fun setDisplayStateListener(listener: ((RateDialogDisplayState) -> Unit)?) {
        displayStateListener = listener
    }

    override fun getDisplayState(): RelayStream<RateDialogDisplayState> = displayStateSubject

    override fun setOnCloseListener(callback: (() -> Unit)?) {
        dismissListener = callback
    }
}
