/*
 * Dialog callback that reloads both the learning banners and the CRM banner, the latter for the
 * query fixed when the action is built.
 */
package app.learning.ui

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class RefreshWithQueryAction(
    private val presenter: LearningPresenter,
    private val query: String
) : (BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        refresh(dialog, query)
    }

    private fun refresh(
        dialog: BaseBindingDialogFragment<*>,
        query: String
    ): Unit {
        presenter.loadLearningBanners()
        // The query is captured once, so each click reuses the same text.
        presenter.loadCrmBanner(query)
    }
}
