/*
 * Gives screens a default showRate that wires a RateView card to a RateDialogView. A private
 * listener forwards each card button to one presenter call or to the feedback fragment. Outside
 * lists, the card also mirrors the dialog's display state.
 */
package rate

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.rateapp.RateDialogView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackFragment
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView

/**
 * A screen or list row that shows the in-app rate card and hands its button clicks to the rate
 * dialog presenter.
 */
interface RateHost {

    /**
     * Joins [rateView] to [rateDialog]. A list row ([inList] true) follows the dialog's display
     * state itself; a screen gets the state set on the card here, and the current state is asked
     * for at once.
     */
    fun showRate(rateDialog: RateDialogView, rateView: RateView, activity: Activity, inList: Boolean) {
        rateView.actionListener = RateCardActions(rateDialog, activity)
        if (!inList) {
            // Set before hideRateDialog, so any state change that call reports already reaches the
            // card.
            rateDialog.setDisplayStateListener { rateView.state = it }
            rateDialog.hideRateDialog()
        }
    }
}

/**
 * The card's buttons by the state they are pressed in: "like" and "don't like" on the first
 * question, "contact us" and "no thanks" on the feedback step, "ok" and "no thanks" on the rating
 * step, each recorded by the presenter as its interaction state; "contact us" opens the feedback
 * screen, which records its own outcome.
 */
private class RateCardActions(
    private val rateDialog: RateDialogView,
    private val activity: Activity,
) : RateView.ActionListener {
    /**
     * Buttons map to differently named presenter calls: onRateClick calls onNoThanksClicked and
     * onFeedbackClick calls onLaterClicked, so go by this table, not the names.
     */
    override fun onRateClick() = rateDialog.onNoThanksClicked()
    override fun onFeedbackClick() = rateDialog.onLaterClicked()
    /**
     * onDismissClick is the only button that opens feedback; if the activity is not a
     * FragmentActivity, the safe calls skip the transaction and nothing opens.
     */
    override fun onDismissClick() = openFeedback()
    override fun onNegativeClick() = rateDialog.onRateDismissed()
    override fun onContactClick() = rateDialog.openStore(activity)
    override fun onPositiveClick() = rateDialog.onRateClicked()

    /** Added over the current screen, so Back (or the sent feedback) returns to it. */
    private fun openFeedback() {
        (activity as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.viewActivityFragmentContainer, FeedbackFragment(), FeedbackFragment::class.java.name)
            ?.addToBackStack(FeedbackFragment::class.java.name)
            ?.commit()
    }
}
