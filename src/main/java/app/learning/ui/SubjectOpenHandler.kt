/*
 * Opens a subject by replacing the bottom navigation container's content with a
 * SubjectContainerFragment for it. The transaction is tagged and added to the back stack by class
 * name, so Back returns to the previous screen.
 */
package app.learning.ui

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment

class SubjectOpenHandler(
    private val fragment: LearningFragment
) : (Int, Subject) -> Unit {

    /**
     * position is not used; only the Subject decides what opens.
     */
    override fun invoke(position: Int, item: Subject) {
        fragment.requireActivity().supportFragmentManager?.apply {
            beginTransaction().apply {
                replace(
                    R.id.viewBottomNavigationFragmentContainer,
                    SubjectContainerFragment.newInstance(item),
                    SubjectContainerFragment::class.java.name
                )
                addToBackStack(SubjectContainerFragment::class.java.name)
                commit()
            }
        }
    }
}
