package ui.widget

import android.view.View
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView

/**
 * Click listener that forwards the click to the view's action listener
 * according to the current dialog state.
 */
class RateViewLikeActionHandler(val view: RateView) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        // The action depends only on the dialog state at click time. The clicked view is ignored,
        // and a null actionListener makes the click a no-op.
        when (view.state) {
            RateDialogDisplayState.DO_YOU_LIKE -> view.actionListener?.onRateClick()
            RateDialogDisplayState.SEND_FEEDBACK -> view.actionListener?.onDismissClick()
            RateDialogDisplayState.RATE -> view.actionListener?.onContactClick()
            // No dialog is shown in NONE, so there is nothing to forward.
            RateDialogDisplayState.NONE -> Unit
        }
    }
}
