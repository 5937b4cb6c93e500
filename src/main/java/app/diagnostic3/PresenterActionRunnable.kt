/*
 * Runs one presenter action chosen by kind, after casting the presenter to the type that kind
 * needs. Kind 0 marks the task list data as not loaded. Kind 1 logs out, with an action that opens
 * authorization. Kind 2 hides loading on the problem report screen. Kind 3 exits training. Any
 * other kind goes to the user classes screen.
 */
package app.diagnostic3

import io.reactivex.functions.Action
import functions.ActionRunnable
import ralledex.OpenAuthorizationAction
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexPresenter
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemPresenter
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

class PresenterActionRunnable(private val presenter : BaseMvpPresenter<*>,private val kind : Int) : ActionRunnable{
    override fun run() {
        // Each branch returns at once, so only one action runs per call.
        if (kind == 0) {
            (presenter as DiagnosticTaskListPresenter).dataLoaded = false
            return
        }
        if (kind == 1) {
            (presenter as RalleDexPresenter).logout.logout(
                OpenAuthorizationAction(
                    presenter
                )
            )
            return
        }
        if (kind == 2) {
            (presenter as ReportProblemPresenter).getViewState().showLoading(false)
            return
        }
        if (kind == 3) {
            (presenter as TrainingPresenter).getViewState().onExit(null)
            return
        }

        // This is the fallback for every kind outside 0 to 3. After authentication the view checks
        // onboarding, otherwise it closes. The cast also smart-casts presenter for the two calls
        // below.
        if ((presenter as UserClassesPresenter).afterAuth) {
            presenter.getViewState().checkOnboarding()
        } else {
            presenter.getViewState().close()
        }
    }
}
