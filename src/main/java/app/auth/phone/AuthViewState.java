/*
 * Moxy view state standing between a presenter and its AuthView instances: each call builds a
 * ViewCommand, lets the command queue apply that command's strategy, then forwards the call to
 * every attached view. Commands under AddToEndSingleStrategy stay queued, one per kind, and are
 * replayed to views that attach later, so a reattached screen gets the latest submit, warning and
 * loading states. SkipStrategy commands are not queued, so navigation, dialogs and deep-link
 * routing run only on views attached at call time and are lost when none is. Each inner command
 * class stores its arguments so the queue can repeat the call through apply.
 */
package app.auth.phone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.ixviza.androidapp.model.domain.auth.SmsData;

import app.ui.base.BaseBindingDialogFragment;

public final class AuthViewState extends MvpViewState<AuthView> implements AuthView {

    /**
     * beforeApply must run before the attached-view check: the AddToEndSingle strategy drops any
     * earlier setSubmitBtnEnabled command and queues this one even with no view attached. Example:
     * calls with false and then true while detached leave only true queued, and that is what a
     * view receives when it attaches.
     */
    @Override
    public void setSubmitBtnEnabled(boolean enabled) {
        SetSubmitBtnEnabledCommand setSubmitBtnEnabledCommand =
                new SetSubmitBtnEnabledCommand(enabled);
        viewCommands.beforeApply(setSubmitBtnEnabledCommand);

        // With no view attached the call ends here and afterApply is skipped; for queued commands,
        // the replay on attach delivers the value instead.
        if (hasNotView()) {
            return;
        }
        // views holds the currently attached views, so one call updates all of them with the same
        // value.
        for (AuthView view : views) {
            view.setSubmitBtnEnabled(enabled);
        }
        viewCommands.afterApply(setSubmitBtnEnabledCommand);
    }
 
    /**
     * Same queue-then-dispatch pattern; a pending warning state survives detach and is replayed,
     * and only the newest of show and hide is kept.
     */
    @Override
    public void showWrongFormatWarning(boolean isShow) {
        ShowWrongFormatWarningCommand showWrongFormatWarningCommand =
                new ShowWrongFormatWarningCommand(isShow);
        viewCommands.beforeApply(showWrongFormatWarningCommand);

        if (hasNotView()) {
            return;
        }
        for (AuthView view : views) {
            view.showWrongFormatWarning(isShow);
        }
        viewCommands.afterApply(showWrongFormatWarningCommand);
    }
 
    /**
     * SkipStrategy means beforeApply keeps nothing, so if no view is attached this navigation is
     * dropped rather than replayed, and a reattached view never navigates a second time.
     */
    @Override
    public void openInputCodeScreen(SmsData smsData) {
        OpenInputCodeScreenCommand openInputCodeScreenCommand =
                new OpenInputCodeScreenCommand(smsData);
        viewCommands.beforeApply(openInputCodeScreenCommand);

        if (hasNotView()) {
            return;
        }
        for (AuthView view : views) {
            view.openInputCodeScreen(smsData);
        }
        viewCommands.afterApply(openInputCodeScreenCommand);
    }
 
    /**
     * Skipped by the queue like the other navigation calls, so it goes only to views attached now.
     */
    @Override
    public void openAuthorizationScreen() {
        OpenAuthorizationScreenCommand openAuthorizationScreenCommand =
                new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(openAuthorizationScreenCommand);

        if (hasNotView()) {
            return;
        }
        for (AuthView view : views) {
            view.openAuthorizationScreen();
        }
        viewCommands.afterApply(openAuthorizationScreenCommand);
    }
 
    /**
     * The callbacks and texts travel in the command object, but under SkipStrategy it is not
     * queued, so a dialog requested with no view attached never appears and is not shown again on
     * reattach.
     */
    @Override
    public void showAppDialog(
            int type,
            String titleText,
            String message,
            Function1<? super BaseBindingDialogFragment<?>, Unit> positiveBtnAction,
            Function1<? super BaseBindingDialogFragment<?>, Unit> negativeBtnAction,
            String positiveBtnText,
            String negativeBtnText,
            Boolean isCanceled,
            String tag,
            boolean isDismissed,
            boolean isCloseButtonVisible,
            boolean isBlocking
    ) {
        ShowAppDialogCommand showAppDialogCommand =
                new ShowAppDialogCommand(
                        type,
                        titleText,
                        message,
                        positiveBtnAction,
                        negativeBtnAction,
                        positiveBtnText,
                        negativeBtnText,
                        isCanceled,
                        tag,
                        isDismissed,
                        isCloseButtonVisible,
                        isBlocking
                );
        viewCommands.beforeApply(showAppDialogCommand);

        if (hasNotView()) {
            return;
        }
        for (AuthView view : views) {
            view.showAppDialog(
                    type,
                    titleText,
                    message,
                    positiveBtnAction,
                    negativeBtnAction,
                    positiveBtnText,
                    negativeBtnText,
                    isCanceled,
                    tag,
                    isDismissed,
                    isCloseButtonVisible,
                    isBlocking
            );
        }
        viewCommands.afterApply(showAppDialogCommand);
    }
 
    /**
     * AddToEndSingle keeps one loading command; after showLoading(true), a view that reattaches
     * shows the indicator again until a later showLoading(false) replaces the queued command.
     */
    @Override
    public void showLoading(boolean isShow) {
        ShowLoadingCommand showLoadingCommand =
                new ShowLoadingCommand(isShow);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }
        for (AuthView view : views) {
            view.showLoading(isShow);
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Queued record of the last enabled flag; AddToEndSingleStrategy replaces an earlier queued
     * command of this kind with the newer one.
     */
    public final class SetSubmitBtnEnabledCommand extends ViewCommand<AuthView> {
        public final boolean enabled;
 
        public SetSubmitBtnEnabledCommand(boolean isEnabled) {
            super("setSubmitBtnEnabled", AddToEndSingleStrategy.class);
            this.enabled = isEnabled;
        }
 
        /**
         * apply is what the queue invokes on a newly attached view; it repeats the stored call
         * exactly.
         */
        @Override
        public void apply(AuthView mvpView) {
            mvpView.setSubmitBtnEnabled(this.enabled);
        }
    }

    /**
     * Queued warning state, replayed to views that attach later.
     */
    public final class ShowWrongFormatWarningCommand extends ViewCommand<AuthView> {
        public final boolean isShow;
 
        public ShowWrongFormatWarningCommand(boolean isShow) {
            super("showWrongFormatWarning", AddToEndSingleStrategy.class);
            this.isShow = isShow;
        }
 
        @Override
        public void apply(AuthView mvpView) {
            mvpView.showWrongFormatWarning(this.isShow);
        }
    }

    /**
     * Built so that beforeApply and afterApply see a command; with SkipStrategy the queue does not
     * retain it.
     */
    public final class OpenInputCodeScreenCommand extends ViewCommand<AuthView> {
        public final SmsData smsData;
 
        public OpenInputCodeScreenCommand(SmsData smsData) {
            super("openInputCodeScreen", SkipStrategy.class);
            this.smsData = smsData;
        }
 
        @Override
        public void apply(AuthView mvpView) {
            mvpView.openInputCodeScreen(this.smsData);
        }
    }

    public final class OpenAuthorizationScreenCommand extends ViewCommand<AuthView> {
 
        public OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }
 
        @Override
        public void apply(AuthView mvpView) {
            mvpView.openAuthorizationScreen();
        }
    }

    /**
     * Holds all twelve dialog arguments unchanged so apply can repeat the exact showAppDialog
     * call; the boxed isCanceled can hold null and is passed on as is.
     */
    public final class ShowAppDialogCommand extends ViewCommand<AuthView> {
        public final int type;
        public final String titleText;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveBtnAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeBtnAction;
        public final String positiveBtnText;
        public final String negativeBtnText;
        public final Boolean isCanceled;
        public final String tag;
        public final boolean isDismissed;
        public final boolean isCloseButtonVisible;
        public final boolean isBlocking;
 
        public ShowAppDialogCommand(
                int type,
                String titleText,
                String message,
                Function1<? super BaseBindingDialogFragment<?>, Unit> positiveBtnAction,
                Function1<? super BaseBindingDialogFragment<?>, Unit> negativeBtnAction,
                String positiveBtnText,
                String negativeBtnText,
                Boolean isCanceled,
                String tag,
                boolean isDismissed,
                boolean isCloseButtonVisible,
                boolean isBlocking
        ) {
            super("showAppDialog", SkipStrategy.class);
            this.type = type;
            this.titleText = titleText;
            this.message = message;
            this.positiveBtnAction = positiveBtnAction;
            this.negativeBtnAction = negativeBtnAction;
            this.positiveBtnText = positiveBtnText;
            this.negativeBtnText = negativeBtnText;
            this.isCanceled = isCanceled;
            this.tag = tag;
            this.isDismissed = isDismissed;
            this.isCloseButtonVisible = isCloseButtonVisible;
            this.isBlocking = isBlocking;
        }
 
        @Override
        public void apply(AuthView mvpView) {
            mvpView.showAppDialog(
                    this.type,
                    this.titleText,
                    this.message,
                    this.positiveBtnAction,
                    this.negativeBtnAction,
                    this.positiveBtnText,
                    this.negativeBtnText,
                    this.isCanceled,
                    this.tag,
                    this.isDismissed,
                    this.isCloseButtonVisible,
                    this.isBlocking
            );
        }
    }

    /**
     * Queued loading flag; a newer showLoading command replaces it.
     */
    public final class ShowLoadingCommand extends ViewCommand<AuthView> {
        public final boolean isShow;
 
        public ShowLoadingCommand(boolean isShow) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isShow = isShow;
        }
 
        @Override
        public void apply(AuthView mvpView) {
            mvpView.showLoading(this.isShow);
        }
    }

    /**
     * Same Skip dispatch: views attached now restart, and nothing is replayed later.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike the earlier commands, this one and the following three have package-private
     * constructors, so only this package can create them, though their types are public.
     */
    public class RestartMainScreenCommand extends ViewCommand<AuthView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * The link is passed straight to each attached view; if none is attached, the routing request
     * is lost.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the link only for apply; SkipStrategy means it is never replayed.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<AuthView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Not queued, so a blocked dialog requested while detached is never shown.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<AuthView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Like routeByDeepLink, the link reaches only views attached at this moment.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the link for apply; not retained by the queue.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<AuthView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
