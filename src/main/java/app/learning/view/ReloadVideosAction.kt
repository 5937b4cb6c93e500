/*
 * Dialog button action that reloads the presenter's video list and ignores the dialog fragment it
 * receives.
 */
package app.learning.view

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter

class ReloadVideosAction(private val presenter: PopularVideoListPresenter) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(p1: BaseBindingDialogFragment<*>) {
        presenter.loadVideos()
    }
}
