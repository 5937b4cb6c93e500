/*
 * Wraps the presenter's loadUserClasses as a callback with a dialog-fragment parameter, the same
 * shape as PresenterLoadLambda.
 */
package app.userclasses.ui

import app.ui.base.BaseBindingDialogFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

/**
 * Calls the refresh method of the UserClassesPresenter
 */
class PresenterRefreshOnResultLambda(
        presenter: UserClassesPresenter
) : Lambda<Unit>(1), Function1<BaseBindingDialogFragment<*>, Unit> {
    private val presenter_ = presenter

    /**
     * The fragment passed in is unused, so the reload is the same whichever dialog invokes it.
     */
    override fun invoke(it: BaseBindingDialogFragment<*>) = presenter_.loadUserClasses()
}
