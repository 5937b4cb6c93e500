/*
 * Implements TaskView as Moxy's view state: each presenter call becomes a command object that
 * holds its arguments and can apply itself to a view. The base class owns the command queue
 * (viewCommands) and the set of attached views (views), and all methods share them. AddToEndSingle
 * commands replace the queued command of the same kind and are replayed on attach. Skip commands
 * never enter the queue, so they reach only the views attached when the call is made. The TaskView
 * methods come first, then the ones inherited from BaseScreenView.
 */
package taskview

import app.ui.base.BaseBindingDialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ui.base.BaseScreenView

/**
 * Every method follows the same order: record the command, return if no view is attached, call
 * each attached view, then notify the strategy. Moxy replays recorded commands when a view
 * attaches, so what survives a detach depends on each command's strategy.
 */
class TaskViewState : MvpViewState<TaskView>(), TaskView {

    /**
     * Example: called with task A, then with task B while detached; on attach the view gets only
     * B, because the B command displaced A in the queue.
     */
    override fun showTaskInfo(taskInfo: TaskInfo) {
        val viewCommand = ShowTaskInfoCommand(taskInfo)
        // The strategy sees the command before the view check, which is what lets it be recorded
        // even when no view is attached.
        viewCommands.beforeApply(viewCommand)

        // With no view the command goes no further; whether it is lost or waits for replay depends
        // only on what beforeApply did.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, so two attached views mean two deliveries.
        views.forEach { view ->
            view.showTaskInfo(taskInfo)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The strategy class given here decides how the command is queued; apply sends the stored task
     * again when Moxy replays the command.
     */
    inner class ShowTaskInfoCommand(val taskInfo: TaskInfo) : ViewCommand<TaskView>("showTaskInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.showTaskInfo(taskInfo)
        }
    }

    /**
     * Skip strategy: if this is called while no view is attached, the solution never opens, even
     * after a view attaches.
     */
    override fun showSolution(host: String) {
        val viewCommand = ShowSolutionCommand(host)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSolution(host)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSolutionCommand(val host: String) : ViewCommand<TaskView>("showSolution", SkipStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.showSolution(host)
        }
    }

    /**
     * Not recorded, so it affects only the views attached at the call.
     */
    override fun hideCoordinator() {
        val viewCommand = HideCoordinatorCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.hideCoordinator()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class HideCoordinatorCommand : ViewCommand<TaskView>("hideCoordinator", SkipStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.hideCoordinator()
        }
    }

    /**
     * Recorded for replay, so a screen recreated after a failed load shows the load-again button
     * again.
     */
    override fun showLoadAgainButton() {
        val viewCommand = ShowLoadAgainButtonCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showLoadAgainButton()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Takes no arguments, so all instances are alike and a second one simply displaces the first
     * in the queue.
     */
    inner class ShowLoadAgainButtonCommand : ViewCommand<TaskView>("showLoadAgainButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.showLoadAgainButton()
        }
    }

    /**
     * Not recorded: a view that attaches after the call gets no marking.
     */
    override fun markAnyExistingAnswer() {
        val viewCommand = MarkAnyExistingAnswerCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.markAnyExistingAnswer()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class MarkAnyExistingAnswerCommand : ViewCommand<TaskView>("markAnyExistingAnswer", SkipStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.markAnyExistingAnswer()
        }
    }

    /**
     * Navigation command from the base screen; it is skipped when no view is attached, so it
     * cannot repeat on later attaches.
     */
    override fun openAuthorizationScreen() {
        val viewCommand = OpenAuthorizationScreenCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.openAuthorizationScreen()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class OpenAuthorizationScreenCommand : ViewCommand<TaskView>("openAuthorizationScreen", SkipStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.openAuthorizationScreen()
        }
    }

    /**
     * Also skipped: with no view attached, the restart is dropped.
     */
    override fun restartMainScreen() {
        val viewCommand = RestartMainScreenCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.restartMainScreen()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class RestartMainScreenCommand : ViewCommand<TaskView>("restartMainScreen", SkipStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.restartMainScreen()
        }
    }

    /**
     * Only the last loading flag is kept; for example, calls with true and then false leave just
     * false to replay.
     */
    override fun showLoading(show: Boolean) {
        val viewCommand = ShowLoadingCommand(show)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showLoading(show)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Stores the flag so that replay restores the loading indicator to the value of the last call.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<TaskView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.showLoading(show)
        }
    }

    /**
     * All twelve arguments pass unchanged to each view; the dialog is dropped, not queued, when no
     * view is attached.
     */
    override fun showAppDialog(dialogImageId: Int, title: String, description: String, positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, positiveButtonText: String?, neutralButtonText: String?, isBigImageDialog: Boolean?, firebaseScreenName: String?, closeButtonShow: Boolean, isNetworkError: Boolean, cancellable: Boolean) {
        val viewCommand = ShowAppDialogCommand(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAppDialog(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The action lambdas live only as long as this command object, which is not queued under Skip.
     */
    inner class ShowAppDialogCommand(val dialogImageId: Int, val title: String, val description: String, val positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, val neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, val positiveButtonText: String?, val neutralButtonText: String?, val isBigImageDialog: Boolean?, val firebaseScreenName: String?, val closeButtonShow: Boolean, val isNetworkError: Boolean, val cancellable: Boolean) : ViewCommand<TaskView>("showAppDialog", SkipStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.showAppDialog(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable)
        }
    }

    /**
     * Recorded with AddToEndSingle, so the last routed link, null included, is routed again when a
     * view attaches.
     */
    override fun routeByDeepLink(link: String?) {
        val viewCommand = RouteByDeepLinkCommand(link)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.routeByDeepLink(link)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The nullable link is stored as given and passed back unchanged on replay.
     */
    inner class RouteByDeepLinkCommand(val link: String?) : ViewCommand<TaskView>("routeByDeepLink", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.routeByDeepLink(link)
        }
    }

    /**
     * Recorded as well: a view that attaches after the call gets the blocked-dialog command
     * replayed.
     */
    override fun showBlockedDialog() {
        val viewCommand = ShowBlockedDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showBlockedDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Has no arguments, so each new instance replaces the previous one in the queue instead of
     * stacking.
     */
    inner class ShowBlockedDialogCommand : ViewCommand<TaskView>("showBlockedDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.showBlockedDialog()
        }
    }

    /**
     * Queued like routeByDeepLink, with each call replacing the previous one; the link may be
     * null.
     */
    override fun navigateToMainScreenForDeeplink(link: String?) {
        val viewCommand = NavigateToMainScreenForDeeplinkCommand(link)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.navigateToMainScreenForDeeplink(link)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class NavigateToMainScreenForDeeplinkCommand(val link: String?) : ViewCommand<TaskView>("navigateToMainScreenForDeeplink", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskView) {
            view.navigateToMainScreenForDeeplink(link)
        }
    }
}
