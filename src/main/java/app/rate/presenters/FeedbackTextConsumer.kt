/*
 * Callback that ignores the dialog passed to it and sends the stored text as feedback through the
 * presenter.
 */
package app.rate.presenters

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackPresenter

class FeedbackTextConsumer(
    private val presenter: FeedbackPresenter,
    private val text: String,
) : (BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(activity: BaseBindingDialogFragment<*>) {
        presenter.sendFeedback(text)
    }
}
