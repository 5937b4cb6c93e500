/*
 * Single Action shared by eight presenters and chosen by flag. The presenter must be the subclass
 * its flag expects, or the cast throws ClassCastException. AccessLevelActionsLambda uses flag 0 as
 * a doFinally step.
 */
package app.auth2

import app.logging.AppLog
import io.reactivex.functions.Action
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListPresenter
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter
import ru.ixviza.androidapp.presentation.screens.main.MainPresenter
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

// Runs specific view actions on the associated presenter based on the flag.
class PresenterViewAction(
    private val presenter: BaseMvpPresenter<*>,
    private val flag: Int
) : Action {

    // Executes the view action based on presenter-specific logic.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (flag) {
            0 -> (presenter as InputCodePresenter).viewState.showLoading(false)
            1 -> (presenter as OnboardingChatPresenter).viewState.onChatFinished()
            2 -> (presenter as DiagnosticListPresenter).viewState.setLoading(false)
            3 -> {
                val lp = presenter as LearningPresenter
                val userClass = lp.userClassCache.getCached()
                // With no cached user class, nothing is shown and content is not loaded.
                if (userClass != null) {
                    lp.viewState.showClass(userClass)
                    // The class is shown before content loading starts.
                    lp.loadContent()
                }
            }
            4 -> {
                val mp = presenter as MainPresenter
                AppLog.rootTree.debug("User class is set in cache")
                mp.viewState.showLoading(false)
                mp.viewState.openMainScreen()
            }
            5 -> (presenter as ReportProblemPresenter).viewState.showReportTaskProblemSuccess()
            // This flag touches no view and only sets completed.
            6 -> (presenter as TopicTheoryPresenter).completed = true
            else -> (presenter as UserClassesPresenter).viewState.setContentLoading(false)
        }
    }
}
