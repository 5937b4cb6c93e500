/*
 * Buffers app-level view calls in Moxy's view state. Each method wraps its arguments in a
 * ViewCommand and hands it to viewCommands.beforeApply. It then forwards the call to every
 * attached view and reports delivery through afterApply. Each inner command stores the arguments
 * plus a tag and strategy, and its apply replays the same call on one view. The strategy decides
 * what survives while no view is attached: SkipStrategy commands are not queued,
 * AddToEndSingleStrategy keeps only the newest command per tag, and OneExecutionStateStrategy
 * keeps restartApp until a view receives it.
 */
package app.config.ui;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

public final class AppViewState extends MvpViewState<app.config.ui.AppView> implements app.config.ui.AppView {

    @Override
    public final void restartApp() {
        app.config.ui.AppViewState.RestartAppCommand command = new app.config.ui.AppViewState.RestartAppCommand();
        // Recorded before the no-view check so OneExecutionStateStrategy can keep restartApp for a
        // view that attaches later.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, so restartApp's command stays in the queue. The next
        // view to attach gets it from the queue, not from the loop below.
        if (this.hasNotView()) {
            return;
        }
        // Every attached view gets the call, not just the first; views is the set MvpViewState
        // keeps of attached views.
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).restartApp();
        }
        // This runs after the loop, so the strategy treats the command as delivered only once all
        // views have run it.
        this.viewCommands.afterApply(command);
    }

    /**
     * The enabled flag travels in the command so a view attaching later gets the latest value. For
     * example, setActionBarEnabled(false) followed by setActionBarEnabled(true) while detached
     * leaves only the true command to replay.
     */
    @Override
    public final void setActionBarEnabled(boolean enabled) {
        app.config.ui.AppViewState.SetActionBarEnabledCommand command = new app.config.ui.AppViewState.SetActionBarEnabledCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).setActionBarEnabled(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy applies: if called while no view is attached, the request is not stored for a
     * later attach.
     */
    @Override
    public final void openAuthorizationScreen() {
        app.config.ui.AppViewState.OpenAuthorizationCommand command = new app.config.ui.AppViewState.OpenAuthorizationCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).openAuthorizationScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * All twelve dialog arguments, including the two click callbacks, are stored in the command
     * before the no-view check. Under SkipStrategy, a dialog requested while detached is not shown
     * later.
     */
    @Override
    public final void showAppDialog(int dialogId, String title, String text, Function1<? super BaseBindingDialogFragment<?>, Unit> positive, Function1<? super BaseBindingDialogFragment<?>, Unit> negative, String positiveText, String negativeText, Boolean cancelable, String tag, boolean hasCloseIcon, boolean isRotationLocked, boolean showErrorIcon) {
        app.config.ui.AppViewState.ShowAppDialogCommand command = new app.config.ui.AppViewState.ShowAppDialogCommand(dialogId, title, text, positive, negative, positiveText, negativeText, cancelable, tag, hasCloseIcon, isRotationLocked, showErrorIcon);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).showAppDialog(dialogId, title, text, positive, negative, positiveText, negativeText, cancelable, tag, hasCloseIcon, isRotationLocked, showErrorIcon);
        }
        this.viewCommands.afterApply(command);
    }

    public final class OpenAuthorizationCommand extends ViewCommand<app.config.ui.AppView> {

        @Override
        public void apply(app.config.ui.AppView view) {
            view.openAuthorizationScreen();
        }

        public OpenAuthorizationCommand() {
            // The tag and strategy go to ViewCommand; the tag is the key that strategies compare
            // when they look for earlier commands of the same kind.
            super("openAuthorizationScreen", SkipStrategy.class);
        }
    }

    /**
     * Keeps every argument of one showAppDialog call as public final fields, in the view method's
     * parameter order, so apply can pass them back unchanged.
     */
    public final class ShowAppDialogCommand extends ViewCommand<app.config.ui.AppView> {
        public final int dialogId;
        public final String title;
        public final String text;

        /**
         * Held by reference together with negative, so whatever these functions capture stays
         * reachable as long as the command object does.
         */
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positive;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negative;
        public final String positiveText;

        public final String negativeText;

        /**
         * Boxed Boolean, so null can be passed through as a value distinct from true and false.
         */
        public final Boolean cancelable;
        public final String tag;

        public final boolean hasCloseIcon;

        public final boolean isRotationLocked;

        public final boolean showErrorIcon;

        @Override
        public void apply(app.config.ui.AppView appView) {
            appView.showAppDialog(dialogId, title, text, positive, negative, positiveText, negativeText, cancelable, tag, hasCloseIcon, isRotationLocked, showErrorIcon);
        }

        public ShowAppDialogCommand(int dialogId, String title, String text, Function1<? super BaseBindingDialogFragment<?>, Unit> positive, Function1<? super BaseBindingDialogFragment<?>, Unit> negative, String positiveText, String negativeText, Boolean cancelable, String tag, boolean hasCloseIcon, boolean isRotationLocked, boolean showErrorIcon) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogId = dialogId;
            this.title = title;
            this.text = text;
            this.positive = positive;
            this.negative = negative;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.tag = tag;
            this.hasCloseIcon = hasCloseIcon;
            this.isRotationLocked = isRotationLocked;
            this.showErrorIcon = showErrorIcon;
        }
    }

    public final class SetActionBarEnabledCommand extends ViewCommand<app.config.ui.AppView> {
        public final boolean enabled;

        @Override
        public void apply(app.config.ui.AppView view) {
            view.setActionBarEnabled(enabled);
        }

        public SetActionBarEnabledCommand(boolean enabled) {
            // AddToEndSingleStrategy removes any earlier setActionBarEnabled command from the
            // queue and appends this one, so the queue holds at most one per tag.
            super("setActionBarEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

    public final class RestartAppCommand extends ViewCommand<app.config.ui.AppView> {

        @Override
        public void apply(app.config.ui.AppView appView){
            appView.restartApp();
        }

        public RestartAppCommand() {
            // OneExecutionStateStrategy queues the command and drops it after its first delivery,
            // so a view attaching afterwards does not receive restartApp a second time.
            super("restartApp", OneExecutionStateStrategy.class);
        }
    }

    /**
     * Unlike restartApp, this uses SkipStrategy, so a call made while no view is attached is not
     * replayed on attach.
     */
    @Override
    public final void restartMainScreen() {
        app.config.ui.AppViewState.RestartMainScreenCommand command = new app.config.ui.AppViewState.RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    public final class RestartMainScreenCommand extends ViewCommand<app.config.ui.AppView> {
        @Override
        public void apply(app.config.ui.AppView view) {
            view.restartMainScreen();
        }

        public RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }
    }

    /**
     * Only the newest loading state is kept for reattaching views. For example, showLoading(true)
     * then showLoading(false) with no view attached leaves just the false command, so the
     * attaching view is told false only.
     */
    @Override
    public final void showLoading(boolean show) {
        app.config.ui.AppViewState.ShowLoadingCommand command = new app.config.ui.AppViewState.ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public final class ShowLoadingCommand extends ViewCommand<app.config.ui.AppView> {
        public final boolean show;

        @Override
        public void apply(app.config.ui.AppView view) {
            view.showLoading(this.show);
        }

        public ShowLoadingCommand(boolean show) {
            // Shares the tag showLoading, which AddToEndSingleStrategy uses to find and replace
            // the previous loading command.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    /**
     * The link reaches each attached view unchanged, null included, since nothing here checks it;
     * a call made while detached is not kept.
     */
    @Override
    public final void routeByDeepLink(String link) {
        app.config.ui.AppViewState.RouteByDeepLinkCommand command = new app.config.ui.AppViewState.RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public final class RouteByDeepLinkCommand extends ViewCommand<app.config.ui.AppView> {
        public final String link;

        @Override
        public void apply(app.config.ui.AppView view) {
            view.routeByDeepLink(this.link);
        }

        public RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }
    }

    /**
     * SkipStrategy applies: a blocked dialog requested while no view is attached is shown only if
     * it is requested again after a view attaches.
     */
    @Override
    public final void showBlockedDialog() {
        app.config.ui.AppViewState.ShowBlockedDialogCommand command = new app.config.ui.AppViewState.ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public final class ShowBlockedDialogCommand extends ViewCommand<app.config.ui.AppView> {
        @Override
        public void apply(app.config.ui.AppView view) {
            view.showBlockedDialog();
        }

        public ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }
    }

    /**
     * Follows the same link-forwarding flow as routeByDeepLink, kept apart by its own tag,
     * navigateToMainScreenForDeeplink.
     */
    @Override
    public final void navigateToMainScreenForDeeplink(String link) {
        app.config.ui.AppViewState.NavigateToMainScreenForDeeplinkCommand command = new app.config.ui.AppViewState.NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.config.ui.AppView) view).navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<app.config.ui.AppView> {
        public final String link;

        @Override
        public void apply(app.config.ui.AppView view) {
            view.navigateToMainScreenForDeeplink(this.link);
        }

        public NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }
    }
}
