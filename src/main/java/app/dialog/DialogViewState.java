/*
 * Records each call made on the dialog screen's view as a Moxy command and forwards it to every
 * attached view, so a presenter can call it whether or not a view exists. Each public method
 * builds its command and hands it to viewCommands.beforeApply so the command's strategy can queue
 * it for replay. It returns early when no view is attached; otherwise it calls the same method on
 * each attached view and then calls afterApply. SkipStrategy commands are never queued, so views
 * attached later miss them. showLoading alone uses AddToEndSingleStrategy, so its latest value is
 * replayed through apply.
 */
package app.dialog;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import app.ui.base.BaseBindingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Acts as the DialogView that a presenter calls; attached views are held in the inherited views
 * collection and queued commands in viewCommands.
 */
public final class DialogViewState extends MvpViewState<DialogView> implements DialogView {

    @Override
    public final void dismiss() {
        DialogViewState.DismissCommand dismissCommand = new DialogViewState.DismissCommand();
        // beforeApply runs ahead of the view check so a queuing strategy still sees the command
        // when no view is attached; for SkipStrategy it leaves the queue unchanged.
        viewCommands.beforeApply(dismissCommand);

        // With no attached view the call ends here and afterApply is not reached, so a skipped
        // dismiss is lost rather than deferred.
        if (hasNotView()) {
            return;
        }

        // Attached views are called directly; the command's apply is what replay uses.
        for (DialogView dialogView : this.views) {
            dialogView.dismiss();
        }

        // afterApply lets the strategy act once views have been called, and it runs only when at
        // least one view was present.
        viewCommands.afterApply(dismissCommand);
    }

    /**
     * Command tagged dismiss; apply casts its target to DialogView, so applying it to another view
     * type throws ClassCastException.
     */
    public final class DismissCommand extends ViewCommand {
        public DismissCommand() {
            super("dismiss", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView dialogView) {
            ((DialogView) dialogView).dismiss();
        }
    }

    /**
     * Same pattern as dismiss; because the command is skipped, a login screen request made while
     * no view is attached is dropped.
     */
    @Override
    public final void openAuthorizationScreen() {
        DialogViewState.OpenAuthorizationCommand openAuthorizationCommand = new DialogViewState.OpenAuthorizationCommand();
        viewCommands.beforeApply(openAuthorizationCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView dialogView : this.views) {
            dialogView.openAuthorizationScreen();
        }

        viewCommands.afterApply(openAuthorizationCommand);
    }

    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView dialogView) {
            ((DialogView) dialogView).openAuthorizationScreen();
        }
    }

    /**
     * Captures all twelve arguments in the command, then forwards them unchanged to each attached
     * view.
     */
    @Override
    public final void showAppDialog(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positive, Function1<? super BaseBindingDialogFragment<?>, Unit> negative, String positiveButtonTxt, String negativeButtonTxt, Boolean pharseChoose, String tag, boolean showNegativeButton, boolean isCancelable, boolean useBoldText) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(dialogId, title, message, positive, negative, positiveButtonTxt, negativeButtonTxt, pharseChoose, tag, showNegativeButton, isCancelable, useBoldText);
        viewCommands.beforeApply(showAppDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView dialogView : this.views) {
            dialogView.showAppDialog(dialogId, title, message, positive, negative, positiveButtonTxt, negativeButtonTxt, pharseChoose, tag, showNegativeButton, isCancelable, useBoldText);
        }

        viewCommands.afterApply(showAppDialogCommand);
    }

    /**
     * Holds one showAppDialog call; the callback fields keep the lambdas themselves, so applying
     * the command runs the same positive and negative actions.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int dialogId;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String positiveLabel;
        public final String negativeLabel;
        /**
         * Fields are filled by position: extraText receives pharseChoose, extraTag receives tag,
         * cancelable receives showNegativeButton, outsideCancelable receives isCancelable and
         * fullscreen receives useBoldText.
         */
        public final Boolean extraText;
        public final String extraTag;
        public final boolean cancelable;
        public final boolean outsideCancelable;
        public final boolean fullscreen;

        public ShowAppDialogCommand(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveLabel, String negativeLabel, Boolean extraText, String extraTag, boolean cancelable, boolean outsideCancelable, boolean fullscreen) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogId = dialogId;
            this.title = title;
            this.message = message;
            this.positiveAction = positiveAction;
            this.negativeAction = negativeAction;
            this.positiveLabel = positiveLabel;
            this.negativeLabel = negativeLabel;
            this.extraText = extraText;
            this.extraTag = extraTag;
            this.cancelable = cancelable;
            this.outsideCancelable = outsideCancelable;
            this.fullscreen = fullscreen;
        }

        /**
         * Fields are passed back in constructor order, so each value returns to the parameter slot
         * it came from; for example, the value given as useBoldText comes back as useBoldText
         * through fullscreen.
         */
        @Override
        public final void apply(MvpView dialogView) {
            ((DialogView) dialogView).showAppDialog(
                    dialogId,
                    title,
                    message,
                    positiveAction,
                    negativeAction,
                    positiveLabel,
                    negativeLabel,
                    extraText,
                    extraTag,
                    cancelable,
                    outsideCancelable,
                    fullscreen
            );
        }
    }

    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Typed as ViewCommand<DialogView>, so apply receives a DialogView without a cast, unlike the
     * raw-typed commands above.
     */
    public class RestartMainScreenCommand extends ViewCommand<DialogView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(DialogView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * This is the only queued command here: AddToEndSingleStrategy replaces any earlier
     * showLoading command, so after showLoading(true) then showLoading(false) with no view
     * attached, a newly attached view receives just showLoading(false).
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<DialogView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DialogView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * The link is stored and forwarded as given, null included, since nothing here checks it.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<DialogView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(DialogView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Skipped like the navigation calls, so a blocked dialog requested with no view attached is
     * not shown later.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<DialogView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(DialogView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * As a skipped command, it reaches only the views attached at call time.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<DialogView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(DialogView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
