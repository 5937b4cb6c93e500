/*
 * Dialog button action that reloads the subject for the uuid captured at construction. It ignores
 * the dialog fragment passed to it.
 */
package app.learning.view

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter

class LoadVideosByUuidAction(private val presenter: PopularVideoListPresenter, private val uuid: String) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(p1: BaseBindingDialogFragment<*>) {
        presenter.loadSubject(uuid)
    }
}
