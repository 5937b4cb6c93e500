/*
 * Wraps a presenter as a one-argument function: invoking it with a UserClass logs the class,
 * stores it as the presenter's selected class, then passes it to the presenter's onClassSelected.
 */
package app.userclasses.ui

import app.logging.AppLog
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function1
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

/**
 * A function reference to UserClassesPresenter.onClassSelected
 */
class OnClassSelectedReference(
        presenter: Any
) : FunctionReferenceImpl(1, presenter, UserClassesPresenter::class.java,
        "onClassSelected",
        "onClassSelected(Lru/ixviza/androidapp/model/domain/learning/UserClass;)V",
        0), Function1<UserClass, Any?> {

    override fun invoke(p0: UserClass) {
        // The receiver is cast on every call, so a receiver that isn't a UserClassesPresenter
        // fails here with a ClassCastException.
        val presenter = receiver as UserClassesPresenter
        AppLog.rootTree.debug("Selected class = $p0")
        // Assigned before onClassSelected runs, so that call already sees the new selection.
        presenter.selectedUserClass = p0
        presenter.onClassSelected(p0)
    }
}
