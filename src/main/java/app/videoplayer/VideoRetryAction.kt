/*
 * A function object for the video error dialog's retry button; every press issues a new loadVideo
 * call on the held presenter.
 */
package app.videoplayer

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoPresenter

/** The error dialog's retry button on the video screen: loads the video again. */
class VideoRetryAction(val presenter: VideoPresenter) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadVideo()
    }
}
