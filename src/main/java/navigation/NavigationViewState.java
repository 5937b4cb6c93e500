/*
 * Moxy view state for NavigationView, following the same pattern for every method. The method
 * builds a command, passes it to viewCommands.beforeApply, returns early when no view is attached,
 * forwards the call to each attached view, then calls afterApply. Every command here uses
 * SkipStrategy except ShowLoadingCommand, which uses AddToEndSingle. As a result, only the latest
 * loading flag survives for a view that attaches later, and every navigation or dialog call made
 * while detached is lost.
 */
package navigation;

import app.ui.base.BaseBindingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * views may hold several attached NavigationView instances. Each call is forwarded to all of them
 * in one loop, so two attached views would each open the screen.
 */
public final class NavigationViewState extends MvpViewState<NavigationView> implements NavigationView {

    @Override
    public void openMainOnBoardingScreen() {
        OpenMainOnBoardingCommand openMainOnBoardingCommand = new OpenMainOnBoardingCommand();
        // Skip strategy: beforeApply keeps nothing, so the loop below is the only delivery. With
        // no view attached, the onboarding screen is never opened.
        viewCommands.beforeApply(openMainOnBoardingCommand);

        // Returning before afterApply changes nothing for Skip commands, because neither hook
        // stores or removes anything for them.
        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.openMainOnBoardingScreen();
        }

        viewCommands.afterApply(openMainOnBoardingCommand);
    }

    /**
     * This method is not among NavigationView's own three, so it comes through BaseScreenView. It
     * is still stored nowhere and reaches only views attached right now.
     */
    @Override
    public void openAuthorizationScreen() {
        OpenAuthorizationCommand openAuthorizationCommand = new OpenAuthorizationCommand();
        viewCommands.beforeApply(openAuthorizationCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.openAuthorizationScreen();
        }

        viewCommands.afterApply(openAuthorizationCommand);
    }

    @Override
    public void openChatOnBoardingScreen() {
        OpenChatOnBoardingCommand openChatOnBoardingCommand = new OpenChatOnBoardingCommand();
        viewCommands.beforeApply(openChatOnBoardingCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.openChatOnBoardingScreen();
        }

        viewCommands.afterApply(openChatOnBoardingCommand);
    }

    /**
     * Restart requests behave like the navigation calls: delivered at once to current views, or
     * dropped when none are attached.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand restartMainScreenCommand = new RestartMainScreenCommand();
        viewCommands.beforeApply(restartMainScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(restartMainScreenCommand);
    }

    /**
     * Arguments are forwarded positionally. Inside the command, requestCode is stored as dialogId
     * and callbackDismiss as dismissible, so a reordered parameter would silently swap values of
     * the same type.
     */
    @Override
    public void showAppDialog(int requestCode, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegativeAction, String positiveActionText, String negativeActionText, Boolean cancelable, String neutralActionText, boolean callbackDismiss, boolean onTouchOutsideCancel, boolean isFullScreen) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(requestCode, title, message, onPositiveAction, onNegativeAction, positiveActionText, negativeActionText, cancelable, neutralActionText, callbackDismiss, onTouchOutsideCancel, isFullScreen);
        viewCommands.beforeApply(showAppDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.showAppDialog(requestCode, title, message, onPositiveAction, onNegativeAction, positiveActionText, negativeActionText, cancelable, neutralActionText, callbackDismiss, onTouchOutsideCancel, isFullScreen);
        }

        viewCommands.afterApply(showAppDialogCommand);
    }

    /**
     * This is the only stored command in this class. Example: showLoading(true) then
     * showLoading(false) before a view attaches replays just false, because AddToEndSingle drops
     * the earlier command of the same kind.
     */
    @Override
    public void showLoading(boolean isLoading) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(isLoading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.showLoading(isLoading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Opening the main screen uses Skip too, so the caller must invoke it again if it happened
     * before any view attached.
     */
    @Override
    public void openMainScreen() {
        OpenMainCommand openMainCommand = new OpenMainCommand();
        viewCommands.beforeApply(openMainCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.openMainScreen();
        }

        viewCommands.afterApply(openMainCommand);
    }

    /**
     * A raw ViewCommand whose apply casts the MvpView to NavigationView. The string passed to
     * super is the tag naming the view method.
     */
    public final class RestartMainScreenCommand extends ViewCommand {
        public RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((NavigationView) view).restartMainScreen();
        }
    }

    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((NavigationView) view).openAuthorizationScreen();
        }
    }

    /**
     * Stores all twelve dialog arguments so apply can repeat the call exactly, holding the two
     * callback references along with the texts.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int dialogId;
        public final boolean dismissible;
        public final boolean cancelOnTouchOutside;
        public final boolean fullscreen;
        /**
         * A boxed Boolean, so null is possible and passed through as is.
         */
        public final Boolean cancelable;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative;
        public final String message;
        public final String title;
        public final String positiveText;
        public final String negativeText;
        public final String neutralText;

        public ShowAppDialogCommand(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveText, String negativeText, Boolean cancelable, String neutralText, boolean dismissible, boolean cancelOnTouchOutside, boolean fullscreen) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogId = dialogId;
            this.title = title;
            this.message = message;
            this.onPositive = onPositive;
            this.onNegative = onNegative;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.neutralText = neutralText;
            this.dismissible = dismissible;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            this.fullscreen = fullscreen;

        }

        @Override
        public void apply(MvpView view) {
            ((NavigationView) view).showAppDialog(this.dialogId, this.title, this.message, this.onPositive, this.onNegative, this.positiveText, this.negativeText, this.cancelable, this.neutralText, this.dismissible, this.cancelOnTouchOutside, this.fullscreen);
        }
    }

    /**
     * visible carries the isLoading value that apply hands back to showLoading.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean visible;

        public ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = isLoading;
        }

        @Override
        public void apply(MvpView view) {
            ((NavigationView) view).showLoading(this.visible);
        }
    }

    /**
     * The tag matches the view method name, and the Skip strategy given here must agree with the
     * annotation on NavigationView.openMainOnBoardingScreen.
     */
    public final class OpenMainOnBoardingCommand extends ViewCommand {
        public OpenMainOnBoardingCommand() {
            super("openMainOnBoardingScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((NavigationView) view).openMainOnBoardingScreen();
        }
    }

    public final class OpenMainCommand extends ViewCommand {
        public OpenMainCommand() {
            super("openMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((NavigationView) view).openMainScreen();
        }
    }

    public final class OpenChatOnBoardingCommand extends ViewCommand {
        public OpenChatOnBoardingCommand() {
            super("openChatOnBoardingScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((NavigationView) view).openChatOnBoardingScreen();
        }
    }

    /**
     * The link is forwarded unchanged to every attached view and is not kept for later ones.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Typed ViewCommand<NavigationView>, so apply needs no cast. Its package-private constructor
     * limits creation to the navigation package.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<NavigationView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * The blocked dialog is shown only on views attached at the moment of the call.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<NavigationView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Like routeByDeepLink, it forwards the link string unchanged and uses Skip, so it has no
     * effect while detached.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NavigationView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<NavigationView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
