/*
 * Adapts the presenter's loadUserClasses into a one-argument callback that takes a dialog
 * fragment, so a dialog can trigger a reload of the user classes.
 */
package app.userclasses.ui

import app.ui.base.BaseBindingDialogFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

/**
 * Calls the load method of the UserClassesPresenter
 */
class PresenterLoadLambda(
        presenter: UserClassesPresenter
) : Lambda<Unit>(1), Function1<BaseBindingDialogFragment<*>, Unit> {
    private val presenter_ = presenter

    /**
     * The fragment argument is ignored, so every invocation reloads the same way.
     */
    override fun invoke(it: BaseBindingDialogFragment<*>) = presenter_.loadUserClasses()
}
