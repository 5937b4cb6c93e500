/*
 * Each method builds a command from its arguments, gives it to viewCommands.beforeApply, returns
 * early when no view is attached, and otherwise calls each view before afterApply; that order lets
 * a strategy queue a call even while detached. Commands are inner classes whose fields hold the
 * arguments for apply. The methods after sendLogsFile are those LogsView inherits through
 * BaseScreenView.
 */
package logsview;

import app.ui.base.BaseBindingDialogFragment;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state of LogsView: each call is recorded by its strategy, then passed to every
 * attached view; kept commands are replayed to a view that attaches later.
 */
public class LogsViewState extends MvpViewState<LogsView> implements LogsView {

    @Override
    public void showLogs(String logs) {
        ShowLogsCommand command = new ShowLogsCommand(logs);
        // showLogs("a") then showLogs("b") while detached leaves only b to replay on attach.
        viewCommands.beforeApply(command);

        // With no view, the queued command waits for the next attach; afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call, not only the last one.
        for (LogsView view : views) {
            view.showLogs(logs);
        }

        // Runs only after all views have applied the command.
        viewCommands.afterApply(command);
    }

    /**
     * Public final fields let the arguments be read back from a queued command.
     */
    public class ShowLogsCommand extends ViewCommand<LogsView> {
        public final String logs;

        ShowLogsCommand(String logs) {
            // AddToEndSingle replaces earlier commands by this tag, so it must stay equal across
            // calls.
            super("showLogs", AddToEndSingleStrategy.class);
            this.logs = logs;
        }

        /**
         * apply repeats the call on one view, for replay after attach.
         */
        @Override
        public void apply(LogsView mvpView) {
            // Replays the stored logs text, the one kept for the last call.
            mvpView.showLogs(this.logs);
        }
    }

    @Override
    public void showLogsNotFound() {
        ShowLogsNotFoundCommand command = new ShowLogsNotFoundCommand();
        // SkipStrategy ignores the command here, so with no view attached the not-found message is
        // lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            view.showLogsNotFound();
        }

        viewCommands.afterApply(command);
    }

    public class ShowLogsNotFoundCommand extends ViewCommand<LogsView> {
        ShowLogsNotFoundCommand() {
            super("showLogsNotFound", SkipStrategy.class);
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.showLogsNotFound();
        }
    }

    @Override
    public void sendLogsFile(File file, String reportInfo) {
        SendLogsFileCommand command = new SendLogsFileCommand(file, reportInfo);
        // Not queued, so the file is shared only by views attached now and not again after a view
        // is recreated.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            view.sendLogsFile(file, reportInfo);
        }

        viewCommands.afterApply(command);
    }

    public class SendLogsFileCommand extends ViewCommand<LogsView> {
        public final File file;
        public final String reportInfo;

        SendLogsFileCommand(File file, String reportInfo) {
            // SkipStrategy here means beforeApply and afterApply leave the queue unchanged.
            super("sendLogsFile", SkipStrategy.class);
            this.file = file;
            this.reportInfo = reportInfo;
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.sendLogsFile(this.file, this.reportInfo);
        }
    }

    @Override
    public void openAuthorizationScreen() {
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        // A skipped navigation with no view attached is dropped rather than run on a later attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            view.openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

    public class OpenAuthorizationScreenCommand extends ViewCommand<LogsView> {
        OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.openAuthorizationScreen();
        }
    }

    @Override
    public void showAppDialog(int dialogImageId, String title, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction, Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction, String positiveButtonText, String neutralButtonText, Boolean isBigImageDialog, String firebaseScreenName, boolean closeButtonShow, boolean isNetworkError, boolean cancellable) {
        // All twelve arguments are copied into the command unchanged, including nulls.
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable);
        viewCommands.beforeApply(command);

        // A dialog asked for with no view attached is dropped, button actions included.
        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            view.showAppDialog(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAppDialogCommand extends ViewCommand<LogsView> {
        public final int dialogImageId;
        public final String title;
        public final String description;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction;
        public final String positiveButtonText;
        public final String neutralButtonText;
        /**
         * A boxed Boolean, so it may be null and is passed on as is.
         */
        public final Boolean isBigImageDialog;
        public final String firebaseScreenName;
        public final boolean closeButtonShow;
        public final boolean isNetworkError;
        public final boolean cancellable;

        ShowAppDialogCommand(int dialogImageId, String title, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction, Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction, String positiveButtonText, String neutralButtonText, Boolean isBigImageDialog, String firebaseScreenName, boolean closeButtonShow, boolean isNetworkError, boolean cancellable) {
            // Every showAppDialog call is skipped, even with cancellable false, so a
            // non-cancellable dialog also needs a view attached at call time.
            super("showAppDialog", SkipStrategy.class);
            this.dialogImageId = dialogImageId;
            this.title = title;
            this.description = description;
            this.positiveButtonAction = positiveButtonAction;
            this.neutralButtonAction = neutralButtonAction;
            this.positiveButtonText = positiveButtonText;
            this.neutralButtonText = neutralButtonText;
            this.isBigImageDialog = isBigImageDialog;
            this.firebaseScreenName = firebaseScreenName;
            this.closeButtonShow = closeButtonShow;
            this.isNetworkError = isNetworkError;
            this.cancellable = cancellable;
        }

        @Override
        public void apply(LogsView mvpView) {
            // Forwards all twelve fields in the order the constructor took them.
            mvpView.showAppDialog(this.dialogImageId, this.title, this.description, this.positiveButtonAction, this.neutralButtonAction, this.positiveButtonText, this.neutralButtonText, this.isBigImageDialog, this.firebaseScreenName, this.closeButtonShow, this.isNetworkError, this.cancellable);
        }
    }

    public void showLoading(boolean show) {
        // Only the latest flag survives while detached: showLoading(true) then showLoading(false)
        // replays just false, so a returning view is not left loading.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            // Attached views get the flag directly; the queue holds it only for views that attach
            // later.
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<LogsView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            // Same tag for every call, so a new flag replaces the queued one.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void restartMainScreen() {
        // Skipped like the other one-shot navigations: lost when no view is attached.
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<LogsView> {
        RestartMainScreenCommand() {
            // The tag is the method name, like every command here.
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // The link is handed once to the views attached now; none queue it for later.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        // The early return comes after beforeApply, which for this skipped command stores nothing.
        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            // Each attached view routes the same link, so two attached views would both route.
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<LogsView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // Not queued, so a blocked dialog requested while detached is not shown on attach.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            view.showBlockedDialog();
        }

        // afterApply runs only when at least one view was attached.
        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<LogsView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(LogsView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Like routeByDeepLink, the link reaches only views attached at call time.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LogsView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<LogsView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(LogsView mvpView) {
            // Passes the link captured when the command was built.
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
