/*
 * Works as a callback that takes the shown dialog, ignores it, and asks the presenter to load the
 * learning banners again.
 */
package app.learning.ui

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

/**
 * The error popup's button for a banner whose link action can't be handled: the banners are
 * loaded again, so a corrected config shows on the next try.
 */
class LinkActionPopupInflater(
    private val presenter: LearningPresenter
) : (BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadLearningBanners()
    }
}
