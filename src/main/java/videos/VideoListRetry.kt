/*
 * Serves as a dialog button callback: invoking it ignores the dialog passed in and asks the
 * presenter to reload the stored subject uuid.
 */
package videos

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter

/** The error dialog's retry: loads the subject (and then its videos) that failed to load. */
class VideoListRetry(
    private val presenter: PopularVideoListPresenter,
    private val subjectUuid: String
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.loadSubject(subjectUuid)
    }
}
