/*
 * Opens a subject by adding a new container fragment in the list fragment's own container, tagged
 * and back-stacked under the container class name. Back then pops it, and add rather than replace
 * keeps the list fragment beneath it.
 */
package app.learning.view

import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment

class OpenSubjectContainer(private val fragment: PopularVideoListFragment) : (Subject) -> Unit {
    override fun invoke(p1: Subject) {
        fragment.parentFragmentManager?.beginTransaction()?.run {
            val containerFragment = SubjectContainerFragment.newInstance(p1)
            add(fragment.id, containerFragment, SubjectContainerFragment::class.java.name)
            addToBackStack(SubjectContainerFragment::class.java.name)
            commit()
        }
    }
}
