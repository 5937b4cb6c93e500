/*
 * Calls the video presenter's loadVideo whenever it is invoked, and it ignores the dialog fragment
 * passed in.
 */
package app.ui.misc

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoPresenter

class PresenterRefreshAction(
        private val presenter: VideoPresenter
) : Function1<BaseBindingDialogFragment<*>, Unit> {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadVideo()
    }

}
