/*
 * Section click handler. If the presenter has a subject, it casts the presenter's view state to
 * LearningView and opens that section's screen; with no subject, nothing happens.
 */
package app.learning.view

import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment

class OnSectionSelected(private val fragment: PopularVideoListFragment) : (Section) -> Unit {
    override fun invoke(p1: Section) {
        val presenter = fragment.presenter
        presenter.subject?.let { s ->
            (presenter.getViewState() as LearningView).openSectionScreen(p1, s)
        }
    }
}
