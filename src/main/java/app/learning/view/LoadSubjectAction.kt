/*
 * Reloads the presenter's content: the current subject by its uuid if a subject is set, otherwise
 * the general video list.
 */
package app.learning.view

import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter

class LoadSubjectAction(private val presenter: PopularVideoListPresenter) : () -> Unit {
    override fun invoke() {
        presenter.subject?.let { subject ->
            presenter.loadSubject(subject.uuid)
        } ?: presenter.loadVideos()
    }
}
