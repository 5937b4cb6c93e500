/*
 * Implements TrainerView as Moxy's view state: each call is wrapped in a command that keeps its
 * arguments and can apply them to a view again. The queue and the set of attached views come from
 * MvpViewState, and all methods share them. AddToEndSingle commands replace the queued command of
 * the same kind and come back on every attach, while Skip commands never enter the queue. The
 * trainer methods come first, then the BaseScreenView ones.
 */
package trainer

import app.ui.base.BaseBindingDialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ui.base.BaseScreenView

/**
 * Every method follows the same order: record the command, return if no view is attached, call
 * each attached view, then notify the strategy. Moxy replays recorded commands when a view
 * attaches, so what survives a detach depends on each command's strategy.
 */
class TrainerViewState : MvpViewState<TrainerView>(), TrainerView {

    /**
     * Example: showTrainer(a), then showTrainer(b) while detached; the queue holds only the b
     * command, so the next view to attach shows b.
     */
    override fun showTrainer(trainer: Trainer?) {
        val viewCommand = ShowTrainerCommand(trainer)
        // Called before the attached-view check, so the strategy can queue the command even when
        // no view is attached.
        viewCommands.beforeApply(viewCommand)

        // With no view, nothing is delivered now; AddToEndSingle commands still wait in the queue
        // for the next attach.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the same arguments.
        views.forEach { view ->
            view.showTrainer(trainer)
        }

        // Runs the strategy's post-delivery step; the early return above skips it when no view is
        // attached.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Replaying this command calls showTrainer with the trainer stored at the original call, which
     * may be null.
     */
    inner class ShowTrainerCommand(val trainer: Trainer?) : ViewCommand<TrainerView>("showTrainer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.showTrainer(trainer)
        }
    }

    /**
     * Skip: if the presenter opens training while detached, the round is lost rather than started
     * on reattach.
     */
    override fun openTraining(trainer: Trainer?) {
        val viewCommand = OpenTrainingCommand(trainer)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.openTraining(trainer)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the trainer only for the immediate call, since a Skip command is never kept.
     */
    inner class OpenTrainingCommand(val trainer: Trainer?) : ViewCommand<TrainerView>("openTraining", SkipStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.openTraining(trainer)
        }
    }

    /**
     * The whole topic list is kept with the command; a new list replaces the old one in the queue
     * instead of adding to it.
     */
    override fun showTopics(topics: List<Topic>) {
        val viewCommand = ShowTopicsCommand(topics)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showTopics(topics)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the list reference given at the call; replay passes that same list to the view.
     */
    inner class ShowTopicsCommand(val topics: List<Topic>) : ViewCommand<TrainerView>("showTopics", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.showTopics(topics)
        }
    }

    /**
     * Only the last icon colour survives for replay; for example, two calls with different colours
     * leave just the second.
     */
    override fun setTopicsMode(iconRes: Int) {
        val viewCommand = SetTopicsModeCommand(iconRes)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setTopicsMode(iconRes)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class SetTopicsModeCommand(val iconRes: Int) : ViewCommand<TrainerView>("setTopicsMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.setTopicsMode(iconRes)
        }
    }

    /**
     * Skip: not queued, so a reattaching view does not show the tutorial a second time.
     */
    override fun showTutorial() {
        val viewCommand = ShowTutorialCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showTutorial()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Has no arguments; apply exists for the command interface, but this command is never
     * replayed.
     */
    inner class ShowTutorialCommand : ViewCommand<TrainerView>("showTutorial", SkipStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.showTutorial()
        }
    }

    /**
     * Navigation is not queued, so it happens only if a view is attached at the call.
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

    inner class OpenAuthorizationScreenCommand : ViewCommand<TrainerView>("openAuthorizationScreen", SkipStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.openAuthorizationScreen()
        }
    }

    /**
     * Likewise skipped: a restart requested with no view attached is dropped.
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

    inner class RestartMainScreenCommand : ViewCommand<TrainerView>("restartMainScreen", SkipStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.restartMainScreen()
        }
    }

    /**
     * The last loading flag is queued, so a reattached view shows loading only if the most recent
     * call was true.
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

    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<TrainerView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.showLoading(show)
        }
    }

    /**
     * All twelve dialog arguments reach each attached view unchanged; with no view attached the
     * dialog is dropped, because its strategy is Skip.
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
     * The action lambdas live only as long as this short-lived command, because Skip never queues
     * it.
     */
    inner class ShowAppDialogCommand(val dialogImageId: Int, val title: String, val description: String, val positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, val neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, val positiveButtonText: String?, val neutralButtonText: String?, val isBigImageDialog: Boolean?, val firebaseScreenName: String?, val closeButtonShow: Boolean, val isNetworkError: Boolean, val cancellable: Boolean) : ViewCommand<TrainerView>("showAppDialog", SkipStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.showAppDialog(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable)
        }
    }

    /**
     * Queued with AddToEndSingle, so the last routed link, which may be null, is routed again when
     * a view attaches.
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

    inner class RouteByDeepLinkCommand(val link: String?) : ViewCommand<TrainerView>("routeByDeepLink", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.routeByDeepLink(link)
        }
    }

    /**
     * Queued as well: the blocked dialog is shown again when a view attaches after the call.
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

    inner class ShowBlockedDialogCommand : ViewCommand<TrainerView>("showBlockedDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.showBlockedDialog()
        }
    }

    /**
     * Each call replaces the navigation queued before it, so only the latest link is replayed.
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

    /**
     * Stores the link as given; replay passes it back unchanged.
     */
    inner class NavigateToMainScreenForDeeplinkCommand(val link: String?) : ViewCommand<TrainerView>("navigateToMainScreenForDeeplink", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TrainerView) {
            view.navigateToMainScreenForDeeplink(link)
        }
    }
}
