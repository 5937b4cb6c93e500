/*
 * Forwards every AboutView call to the attached views through Moxy's command queue. Each method
 * wraps its arguments in a command and hands it to viewCommands, so its strategy can update the
 * queue. Then, if any view is attached, it calls the same method on each view and notifies the
 * queue again. AddToEndSingleStrategy keeps the newest command of its kind for views that attach
 * later. SkipStrategy keeps nothing, so such calls reach only the views attached at that moment.
 */
package aboutview;

import app.ui.base.BaseBindingDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state of AboutView: each call is recorded by its strategy, then passed to every
 * attached view; kept commands are replayed to a view that attaches later.
 */
public class AboutViewState extends MvpViewState<AboutView> implements AboutView {

    @Override
    public void setCopyButtonsVisible(boolean isVisible) {
        // The command holds the arguments as passed now, so a later replay sends these values even
        // if the presenter has moved on.
        SetCopyButtonsVisibleCommand command = new SetCopyButtonsVisibleCommand(isVisible);
        // This must run before the view check: with AddToEndSingleStrategy it swaps any earlier
        // setCopyButtonsVisible command for this one, so the state is kept even while no view is
        // attached.
        viewCommands.beforeApply(command);

        // With no view attached nothing is shown now; the queued command reaches the next view
        // that attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views get a direct call here rather than going through the command's apply.
        for (AboutView view : views) {
            view.setCopyButtonsVisible(isVisible);
        }

        // afterApply lets the strategy act after delivery; for this strategy the command stays
        // queued for views that reattach.
        viewCommands.afterApply(command);
    }

    /**
     * Worked example: setCopyButtonsVisible(true) then setCopyButtonsVisible(false) with no view
     * attached leaves only the false command, so a view that attaches later gets a single
     * setCopyButtonsVisible(false).
     */
    public class SetCopyButtonsVisibleCommand extends ViewCommand<AboutView> {
        public final boolean isVisible;

        SetCopyButtonsVisibleCommand(boolean isVisible) {
            super("setCopyButtonsVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(AboutView mvpView) {
            // The queue calls apply for each replay, passing the value captured at construction.
            mvpView.setCopyButtonsVisible(this.isVisible);
        }
    }

    @Override
    public void showVersion(String version, String versionCode) {
        // Both strings are stored as given. The newest showVersion call replaces earlier ones, so
        // a recreated view shows only the last version pair.
        ShowVersionCommand command = new ShowVersionCommand(version, versionCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.showVersion(version, versionCode);
        }

        viewCommands.afterApply(command);
    }

    public class ShowVersionCommand extends ViewCommand<AboutView> {
        public final String version;
        public final String versionCode;

        ShowVersionCommand(String version, String versionCode) {
            // The name given to super matches the method; the strategy class passed with it
            // decides how the queue treats this command.
            super("showVersion", AddToEndSingleStrategy.class);
            this.version = version;
            this.versionCode = versionCode;
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.showVersion(this.version, this.versionCode);
        }
    }

    @Override
    public void showFbIdCopiedToast() {
        // With SkipStrategy, beforeApply does not queue the command, so a toast asked for while no
        // view is attached is lost rather than shown on reattach.
        ShowFbIdCopiedToastCommand command = new ShowFbIdCopiedToastCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.showFbIdCopiedToast();
        }

        viewCommands.afterApply(command);
    }

    public class ShowFbIdCopiedToastCommand extends ViewCommand<AboutView> {
        ShowFbIdCopiedToastCommand() {
            super("showFbIdCopiedToast", SkipStrategy.class);
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.showFbIdCopiedToast();
        }
    }

    @Override
    public void showFirebaseToken(String token) {
        // The token reaches only views attached now; a view recreated afterwards, for example
        // after rotation, does not get it again.
        ShowFirebaseTokenCommand command = new ShowFirebaseTokenCommand(token);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.showFirebaseToken(token);
        }

        viewCommands.afterApply(command);
    }

    public class ShowFirebaseTokenCommand extends ViewCommand<AboutView> {
        public final String token;

        ShowFirebaseTokenCommand(String token) {
            super("showFirebaseToken", SkipStrategy.class);
            this.token = token;
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.showFirebaseToken(this.token);
        }
    }

    @Override
    public void showFbIdCopiedNotice() {
        // Same Skip handling as the toast: a notice requested while detached is dropped.
        ShowFbIdCopiedNoticeCommand command = new ShowFbIdCopiedNoticeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.showFbIdCopiedNotice();
        }

        viewCommands.afterApply(command);
    }

    public class ShowFbIdCopiedNoticeCommand extends ViewCommand<AboutView> {
        ShowFbIdCopiedNoticeCommand() {
            super("showFbIdCopiedNotice", SkipStrategy.class);
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.showFbIdCopiedNotice();
        }
    }

    @Override
    public void openAuthorizationScreen() {
        // Navigation uses SkipStrategy, so reattaching never reopens the authorization screen, and
        // a request made with no view attached is dropped.
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

    public class OpenAuthorizationScreenCommand extends ViewCommand<AboutView> {
        OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.openAuthorizationScreen();
        }
    }

    @Override
    public void showAppDialog(int dialogImageId, String title, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction, Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction, String positiveButtonText, String neutralButtonText, Boolean isBigImageDialog, String firebaseScreenName, boolean closeButtonShow, boolean isNetworkError, boolean cancellable) {
        // The command captures all twelve arguments, the two button lambdas included. With
        // SkipStrategy it is not queued, so the queue does not keep those lambdas after this call
        // returns.
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.showAppDialog(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable);
        }

        // Reached only after every attached view has been asked to show the dialog; with no view,
        // the early return skips it.
        viewCommands.afterApply(command);
    }

    public class ShowAppDialogCommand extends ViewCommand<AboutView> {
        public final int dialogImageId;
        public final String title;
        public final String description;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction;
        public final String positiveButtonText;
        public final String neutralButtonText;
        /**
         * Boxed, so it can be null; it is passed to the view unchanged.
         */
        public final Boolean isBigImageDialog;
        public final String firebaseScreenName;
        public final boolean closeButtonShow;
        public final boolean isNetworkError;
        public final boolean cancellable;

        ShowAppDialogCommand(int dialogImageId, String title, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction, Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction, String positiveButtonText, String neutralButtonText, Boolean isBigImageDialog, String firebaseScreenName, boolean closeButtonShow, boolean isNetworkError, boolean cancellable) {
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
        public void apply(AboutView mvpView) {
            mvpView.showAppDialog(this.dialogImageId, this.title, this.description, this.positiveButtonAction, this.neutralButtonAction, this.positiveButtonText, this.neutralButtonText, this.isBigImageDialog, this.firebaseScreenName, this.closeButtonShow, this.isNetworkError, this.cancellable);
        }
    }

    /**
     * Loading uses AddToEndSingleStrategy, so its latest value is kept. If showLoading(true) was
     * last, a view attaching mid-load gets true; once showLoading(false) is called, a new view
     * gets false instead.
     */
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.showLoading(show);
        }

        // Reached only with a view attached; the loading value was already queued by beforeApply.
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<AboutView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            // Same strategy as the copy buttons and version, unlike the dialog and navigation
            // commands around it.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void restartMainScreen() {
        // Skip, so a restart requested while no view is attached never happens later, and
        // reattaching does not restart again.
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<AboutView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // The link is forwarded unchanged. With SkipStrategy, a link routed while no view is
        // attached is dropped, not replayed.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<AboutView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // Not replayed on recreation; each call made while a view is attached shows the dialog
        // again on every attached view.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<AboutView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Like routeByDeepLink, the link goes only to views attached at call time.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AboutView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<AboutView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(AboutView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
