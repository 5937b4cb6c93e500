/*
 * Dialog callback that ignores the dialog it receives and reloads the topic list through
 * TopicListPresenter.load with the held presenter.
 */
package topics

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListPresenter

class TopicListRefreshAction(private val presenter: TopicListPresenter) : (BaseBindingDialogFragment<*>) -> Unit {

    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        TopicListPresenter.load(presenter)
    }
}
