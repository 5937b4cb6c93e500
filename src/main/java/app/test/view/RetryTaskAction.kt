/*
 * Dialog callback that ignores the dialog passed in and calls refresh on the topic task list
 * presenter.
 */
package app.test.view

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter

class RetryTaskAction(
    private val presenter: TopicTaskListPresenter,
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.refresh()
    }
}
