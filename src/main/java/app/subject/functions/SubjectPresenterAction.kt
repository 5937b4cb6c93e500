/*
 * Adapts the presenter into a callback taking a dialog fragment; the dialog argument is ignored
 * and the presenter reloads subjects.
 */
package app.subject.functions

import app.ui.base.BaseBindingDialogFragment

import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerPresenter

class SubjectPresenterAction(val presenter: SubjectContainerPresenter) :
    (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(it: BaseBindingDialogFragment<*>) {
        presenter.loadSubjects()
    }
}
