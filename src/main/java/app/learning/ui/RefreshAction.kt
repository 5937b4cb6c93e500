/*
 * Dialog callback that reloads the learning banners through the presenter when the dialog's action
 * fires.
 */
package app.learning.ui

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class RefreshAction(
    private val presenter: LearningPresenter
) : (BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        refresh(dialog)
    }

    private fun refresh(
        dialog: BaseBindingDialogFragment<*>
    ) {
        // Reloads only the learning banners, not the CRM banner.
        presenter.loadLearningBanners()
    }

}
