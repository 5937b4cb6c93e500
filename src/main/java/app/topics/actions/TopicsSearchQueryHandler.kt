/*
 * The query is captured at construction, so a retry repeats the failed query even if the search
 * field has changed since.
 */
package app.topics.actions

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchPresenter

/**
 * The retry button of a failed topic search: runs the same search again.
 */
class TopicsSearchQueryHandler(
    private val presenter: TopicsSearchPresenter,
    private val query: String
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(dialog: BaseBindingDialogFragment<*>) {
        presenter.search(query)
    }
}
