package ui.widget

import android.view.View
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView

/**
 * Alternative click listener that forwards the click to the view's action listener
 * according to the current dialog state.
 */
class RateViewAltActionHandler(val view: RateView) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        // Reads view.state when clicked, so the same button triggers a different listener callback
        // in each dialog state. A null listener does nothing.
        when (view.state) {
            RateDialogDisplayState.DO_YOU_LIKE -> view.actionListener?.onFeedbackClick()
            RateDialogDisplayState.SEND_FEEDBACK -> view.actionListener?.onNegativeClick()
            RateDialogDisplayState.RATE -> view.actionListener?.onPositiveClick()
            // No dialog is shown in NONE, so there is nothing to forward.
            RateDialogDisplayState.NONE -> Unit
        }
    }
}
