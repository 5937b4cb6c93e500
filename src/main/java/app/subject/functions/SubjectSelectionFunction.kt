/*
 * Adapts the fragment into an (index, subject) callback that forwards both arguments unchanged to
 * showSubject.
 */
package app.subject.functions

import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment

class SubjectSelectionFunction(private val receiver: SubjectContainerFragment) : (Int, Subject) -> Unit {
    override fun invoke(index: Int, subject: Subject) {
        receiver.showSubject(index, subject)
    }
}
