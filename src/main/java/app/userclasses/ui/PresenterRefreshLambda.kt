/*
 * Adapts the presenter's loadUserClasses into a no-argument callback, so each invocation reloads
 * the user classes.
 */
package app.userclasses.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

/**
 * Calls the refresh method of the UserClassesPresenter
 */
class PresenterRefreshLambda(
        presenter: UserClassesPresenter
) : Lambda<Unit>(0), Function0<Unit> {
    private val presenter_ = presenter

    /**
     * This is the same call as in the one-argument callbacks, only without a parameter.
     */
    override fun invoke() = presenter_.loadUserClasses()
}
