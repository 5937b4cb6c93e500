/*
 * Records each call made on the diagnostic screen as a Moxy view command and forwards it to every
 * attached DiagnosticView. Each public method builds its command and hands it to
 * viewCommands.beforeApply, where the command's strategy queues or drops it. The method then
 * returns early if no view is attached; otherwise it calls the same method on each view and then
 * calls afterApply. Commands with AddToEndSingleStrategy stay queued and are replayed through
 * their apply method when a view attaches later. SkipStrategy commands reach only the views
 * attached at call time.
 */
package app.diagnostic.callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.base.BaseBindingDialogFragment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic;

public final class DiagnosticViewState extends MvpViewState<DiagnosticView> implements DiagnosticView {

    /**
     * A command to show a list of items
     */
    public final class ShowListCommand extends ViewCommand<DiagnosticView> {

        /**
         * Stored by reference without copying, so later changes to the same list object are what a
         * replayed command shows.
         */
        public final List<? extends Diagnostic> list;

        public ShowListCommand(List<? extends Diagnostic> list) {
            // AddToEndSingleStrategy keeps only the newest command of this type in the queue, so a
            // view that attaches later receives just the last list, not every earlier one.
            super("showList", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            // Replays the stored list on a view that attaches after the call was made.
            mvpView.showItems(list);
        }
    }

    @Override
    public void showItems(List<? extends Diagnostic> list) {
        ShowListCommand command = new ShowListCommand(list);
        // Called before the no-view check so the command is queued even when no view is attached;
        // otherwise a list sent before the screen attaches would never be shown.
        viewCommands.beforeApply(command);

        // With no attached view the method returns here without reaching afterApply; a command
        // already queued by beforeApply is delivered when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Delivers straight to each currently attached view with the same argument, instead of
        // going through the command's apply.
        for (DiagnosticView view : views) {
            view.showItems(list);
        }

        // Gives the strategy its after-delivery step; the early return above skips it.
        viewCommands.afterApply(command);
    }

    /**
     * A command to show a loading state
     */
    public final class ShowContentLoadingCommand extends ViewCommand<DiagnosticView> {

        public final boolean loading;

        public ShowContentLoadingCommand(boolean loading) {
            // Only the latest flag is kept: setLoading(true) followed by setLoading(false) while
            // no view is attached leaves one command, replayed as false on attach.
            super("showContentLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        ShowContentLoadingCommand command = new ShowContentLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A command to display a screen which provides authorization
     */
    public final class OpenAuthorizationScreenCommand extends ViewCommand<DiagnosticView> {
        public OpenAuthorizationScreenCommand() {
            // SkipStrategy does not keep the command, so a request made while no view is attached
            // is lost rather than replayed on attach.
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.openAuthorizationScreen();
        }
    }

    @Override
    public void openAuthorizationScreen() {
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A view command that shows a dialog.
     */
    public final class ShowAppDialogCommand extends ViewCommand<DiagnosticView> {

        public final int type;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback;
        public final String positiveText;
        public final String negativeText;
        /**
         * Boxed Boolean, so it may be null, unlike the primitive flags below; null is passed
         * through to the view as is.
         */
        public final Boolean cancelable;
        public final String tag;
        public final boolean closeOnTouchOutside;
        public final boolean showCloseButton;
        public final boolean autoDismiss;

        public ShowAppDialogCommand(final int type, final String title, final String message, final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback,
                             final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback, final String positiveText,
                             final String negativeText, final Boolean cancelable, final String tag, final boolean closeOnTouchOutside,
                             final boolean showCloseButton, final boolean autoDismiss) {
            // Skipped commands are not queued, so a dialog requested with no view attached is
            // dropped and its callbacks are not called through this state.
            super("showAppDialog", SkipStrategy.class);

            this.type = type;
            this.title = title;
            this.message = message;
            this.positiveCallback = positiveCallback;
            this.negativeCallback = negativeCallback;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.tag = tag;
            this.closeOnTouchOutside = closeOnTouchOutside;
            this.showCloseButton = showCloseButton;
            this.autoDismiss = autoDismiss;
        }

        @Override
        public void apply(final DiagnosticView mvpView) {
            mvpView.showAppDialog(type, title, message, positiveCallback, negativeCallback, positiveText, negativeText, cancelable, tag,
                    closeOnTouchOutside, showCloseButton, autoDismiss);
        }
    }

    @Override
    public void showAppDialog(int type, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback,
                              Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback, String positiveText,
                              String negativeText, Boolean cancelable, String tag, boolean closeOnTouchOutside,
                              boolean showCloseButton, boolean autoDismiss) {
        // Captures all twelve arguments in the order the view method takes them, so apply repeats
        // the call exactly.
        ShowAppDialogCommand command = new ShowAppDialogCommand(type, title, message, positiveCallback, negativeCallback, positiveText,
                negativeText, cancelable, tag, closeOnTouchOutside, showCloseButton, autoDismiss);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.showAppDialog(type, title, message, positiveCallback, negativeCallback, positiveText, negativeText, cancelable, tag,
                    closeOnTouchOutside, showCloseButton, autoDismiss);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<DiagnosticView> {

        /**
         * Package-private constructor, so only code in this package can create the command
         * directly.
         */
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // The link is stored as given and passed unchanged to each view.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<DiagnosticView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            // With SkipStrategy, a deep link routed while no view is attached is dropped, not
            // deferred.
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<DiagnosticView> {

        ShowBlockedDialogCommand() {
            // The blocked dialog uses SkipStrategy here, so only views attached at the moment of
            // the request show it.
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<DiagnosticView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            // Dropped rather than queued when no view is attached at the time of the call.
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }

    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<DiagnosticView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            // showLoading and setLoading use separate command types, so the queue can hold one of
            // each, and both are replayed on attach.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void setEmptyVisible(boolean isEmptyVisible) {
        SetEmptyVisibleCommand command = new SetEmptyVisibleCommand(isEmptyVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.setEmptyVisible(isEmptyVisible);
        }

        viewCommands.afterApply(command);
    }

    public class SetEmptyVisibleCommand extends ViewCommand<DiagnosticView> {
        public final boolean isEmptyVisible;

        SetEmptyVisibleCommand(boolean isEmptyVisible) {
            // Only the newest empty-state flag is kept and replayed when a view attaches.
            super("setEmptyVisible", AddToEndSingleStrategy.class);
            this.isEmptyVisible = isEmptyVisible;
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.setEmptyVisible(this.isEmptyVisible);
        }
    }
}
