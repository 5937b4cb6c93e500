package app.userclasses.ui

import app.logging.AppLog
import io.reactivex.functions.Action
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

/**
 * Is called when the userclass has been updated. Logs it and notifies the view state.
 */
class UserClassUpdatedRunnable(private val presenter: UserClassesPresenter) : Action {
    /**
     * The presenter's view state must also implement AnalyticsRegistry, or the cast throws.
     */
    override fun run() {
        AppLog.rootTree.debug("User class updated")
        (presenter.viewState as AnalyticsRegistry).onUserClassUpdated(true)
    }
}
