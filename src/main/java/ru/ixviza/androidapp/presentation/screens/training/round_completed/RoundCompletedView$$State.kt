/*
 * Queues and forwards every RoundCompletedView call for Moxy. Each override wraps its arguments in
 * an inner command and hands it to viewCommands.beforeApply so the command's strategy can record
 * it. It returns early when no view is attached; otherwise it calls the same method on every
 * attached view and then calls afterApply. The inner commands' apply repeats the call on a view
 * later, when Moxy replays the recorded queue to a view that attaches or reattaches. Each method's
 * strategy decides whether a call made without a view survives until then.
 */
package ru.ixviza.androidapp.presentation.screens.training.round_completed

import app.ui.base.BaseBindingDialogFragment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

class `RoundCompletedView$$State` : MvpViewState<RoundCompletedView>(), RoundCompletedView {

    override fun openTakeGiftDialog(giftScreenTaskItemDataModel: GiftScreenTaskItemDataModel) {
        val viewCommand =
            OpenTakeGiftDialogCommand(giftScreenTaskItemDataModel)
        // beforeApply runs before the view check so that, under AddToEndSingleStrategy, the dialog
        // request is queued even with no view attached and replaces any earlier
        // OpenTakeGiftDialogCommand, leaving only the latest gift item to replay.
        viewCommands.beforeApply(viewCommand)

        // With no attached view the call stops here, and only what beforeApply recorded reaches a
        // view later.
        if (hasNotView()) {
            return
        }

        // Moxy allows several views on one presenter, so the call goes to each of them.
        views.forEach { view ->
            view.openTakeGiftDialog(giftScreenTaskItemDataModel)
        }

        // afterApply lets the strategy act after delivery; AddToEndSingleStrategy and SkipStrategy
        // leave the queue as it is at this step.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps the gift item so that replaying to a later view shows the same dialog.
     */
    inner class OpenTakeGiftDialogCommand(val giftScreenTaskItemDataModel: GiftScreenTaskItemDataModel) : ViewCommand<RoundCompletedView>("openTakeGiftDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.openTakeGiftDialog(giftScreenTaskItemDataModel)
        }
    }

    /**
     * Under AddToEndSingleStrategy, calls made while detached keep only the newest link:
     * navigating with "a" then "b" replays navigateToMainScreenForDeeplink("b") once.
     */
    override fun navigateToMainScreenForDeeplink(link: String?) {
        val viewCommand =
            NavigateToMainScreenForDeeplinkCommand(link)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.navigateToMainScreenForDeeplink(link)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class NavigateToMainScreenForDeeplinkCommand(val link: String?) : ViewCommand<RoundCompletedView>("navigateToMainScreenForDeeplink", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.navigateToMainScreenForDeeplink(link)
        }
    }

    /**
     * A null link is stored and forwarded as it is; this class never checks it.
     */
    override fun routeByDeepLink(link: String?) {
        val viewCommand =
            RouteByDeepLinkCommand(link)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.routeByDeepLink(link)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class RouteByDeepLinkCommand(val link: String?) : ViewCommand<RoundCompletedView>("routeByDeepLink", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.routeByDeepLink(link)
        }
    }

    /**
     * The call takes no arguments, so the command carries no data.
     */
    override fun restartMainScreen() {
        val viewCommand =
            RestartMainScreenCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.restartMainScreen()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * SkipStrategy records nothing, so a restart requested while no view is attached is dropped
     * rather than replayed.
     */
    inner class RestartMainScreenCommand : ViewCommand<RoundCompletedView>("restartMainScreen", SkipStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.restartMainScreen()
        }
    }

    /**
     * Like restartMainScreen, this request is lost if no view is attached at the moment of the
     * call.
     */
    override fun openAuthorizationScreen() {
        val viewCommand =
            OpenAuthorizationScreenCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.openAuthorizationScreen()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class OpenAuthorizationScreenCommand : ViewCommand<RoundCompletedView>("openAuthorizationScreen", SkipStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.openAuthorizationScreen()
        }
    }

    /**
     * Forwards all ten arguments unchanged, and the button lambdas are passed by reference.
     */
    override fun showWebViewError(dialogImageId: Int, title: String, description: String, positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, positiveButtonText: String?, neutralButtonText: String?, isBigImageDialog: Boolean?, firebaseScreenName: String?, closeButtonShow: Boolean) {
        val viewCommand =
            ShowWebViewErrorCommand(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showWebViewError(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The command holds the lambdas as they are, but because SkipStrategy adds no queue entry they
     * are not kept for replay.
     */
    inner class ShowWebViewErrorCommand(val dialogImageId: Int, val title: String, val description: String, val positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, val neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, val positiveButtonText: String?, val neutralButtonText: String?, val isBigImageDialog: Boolean?, val firebaseScreenName: String?, val closeButtonShow: Boolean) : ViewCommand<RoundCompletedView>("showWebViewError", SkipStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.showWebViewError(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow)
        }
    }

    /**
     * Adds isNetworkError and cancellable to the showWebViewError arguments, and as a SkipStrategy
     * call it reaches only views attached right now.
     */
    override fun showAppDialog(dialogImageId: Int, title: String, description: String, positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, positiveButtonText: String?, neutralButtonText: String?, isBigImageDialog: Boolean?, firebaseScreenName: String?, closeButtonShow: Boolean, isNetworkError: Boolean, cancellable: Boolean) {
        val viewCommand =
            ShowAppDialogCommand(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAppDialog(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowAppDialogCommand(val dialogImageId: Int, val title: String, val description: String, val positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, val neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?, val positiveButtonText: String?, val neutralButtonText: String?, val isBigImageDialog: Boolean?, val firebaseScreenName: String?, val closeButtonShow: Boolean, val isNetworkError: Boolean, val cancellable: Boolean) : ViewCommand<RoundCompletedView>("showAppDialog", SkipStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.showAppDialog(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable)
        }
    }

    /**
     * Unlike the other dialogs, the blocked dialog uses AddToEndSingleStrategy, so a call with no
     * view attached still shows it once a view attaches, and repeated calls queue only one
     * command.
     */
    override fun showBlockedDialog() {
        val viewCommand =
            ShowBlockedDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showBlockedDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowBlockedDialogCommand : ViewCommand<RoundCompletedView>("showBlockedDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.showBlockedDialog()
        }
    }

    /**
     * Worked case: showLoading(true) then showLoading(false) while detached leaves one
     * ShowLoadingCommand(false) queued, so a view attaching later shows no loading state.
     */
    override fun showLoading(show: Boolean) {
        val viewCommand =
            ShowLoadingCommand(show)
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
     * Replays the last loading flag, and because beforeApply records it even while a view is
     * attached, the flag is reapplied whenever a view reattaches.
     */
    inner class ShowLoadingCommand(val show: Boolean) : ViewCommand<RoundCompletedView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoundCompletedView) {
            view.showLoading(show)
        }
    }

}
