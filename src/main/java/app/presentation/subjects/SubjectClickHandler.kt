/*
 * Hands a clicked subject to the fragment's selection listener; when no listener is set the click
 * is dropped.
 */
package app.presentation.subjects

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects.SelectSubjectsFragment

class SubjectClickHandler(
    private val fragment: SelectSubjectsFragment
) : Function1<SelectSubjectModel, Unit> {
    override fun invoke(model: SelectSubjectModel) {
        fragment.subjectsSelectionListener?.onSubjectSelected(model)
    }
}
