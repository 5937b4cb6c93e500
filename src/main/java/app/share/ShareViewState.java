/*
 * Queues and forwards share-screen view calls. Each method builds a ViewCommand, passes it to the
 * viewCommands queue through beforeApply, calls every attached view, then calls afterApply,
 * returning right after queuing when no view is attached. Content loading, the general loader, the
 * web link and the title use AddToEndSingleStrategy, so a reattached view gets the latest value of
 * each. openShareScreen uses OneExecutionStateStrategy. Dialogs, authorization, restart, deep-link
 * routing, the blocked dialog and main-screen navigation use SkipStrategy and reach only views
 * attached at call time.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

/**
 * Commands are non-static inner classes, created by the matching method and replayed through apply
 * when MvpViewState restores a view.
 */
public final class ShareViewState extends MvpViewState<ShareView> implements ShareView {
    public final class ShowContentLoadingCommand extends ViewCommand<ShareView> {

        public final boolean show;

        public ShowContentLoadingCommand(boolean visible) {
            // The tag showContentLoading differs from showLoading's, so each keeps its own latest
            // value. For example, showContentLoading(true) followed by showLoading(false) leaves
            // both queued, replayed in that order.
            super("showContentLoading", AddToEndSingleStrategy.class);
            this.show = visible;
        }

        public void apply(ShareView view) {
            view.showContentLoading(this.show);
        }
    }


    public final class ShowWebLinkCommand extends ViewCommand<ShareView> {

        public final String url;

        public ShowWebLinkCommand(String url) {
            // Only the newest url is kept for replay.
            super("showWebLink", AddToEndSingleStrategy.class);
            this.url = url;
        }

        public void apply(ShareView view) {
            view.showWebLink(this.url);
        }
    }


    public final class OpenShareCommand extends ViewCommand<ShareView> {

        public final String imagePath;

        public OpenShareCommand(String imagePath) {
            // A share request queued while no view is attached is replayed once to the next view
            // that attaches, then dropped from the queue.
            super("openShareScreen", OneExecutionStateStrategy.class);
            this.imagePath = imagePath;
        }

        public void apply(ShareView view) {
            view.openShareScreen(this.imagePath);
        }
    }


    public final class ShowWebTitleCommand extends ViewCommand<ShareView> {

        public final String title;

        public ShowWebTitleCommand(String title) {
            // Its tag is independent of the link's. showWebLink(u), showWebTitle(t),
            // showWebLink(v) leaves [showWebTitle(t), showWebLink(v)], because the second link
            // call removes the first before being appended.
            super("showWebTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(ShareView view) {
            view.showWebTitle(this.title);
        }
    }


    public final class OpenAuthorizationCommand extends ViewCommand<ShareView> {

        public OpenAuthorizationCommand() {
            // Not queued, so a view attaching later is not sent to authorization.
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        public void apply(ShareView view) {
            view.openAuthorizationScreen();
        }
    }


    public final class ShowAppDialogCommand extends ViewCommand<ShareView> {

        public final int dialogType;
        public final String title;
        public final String text;
        public final Function1<? super app.ui.base.BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final Function1<? super app.ui.base.BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String positiveBtnLabel;
        public final String negativeBtnLabel;
        /**
         * Boxed, so null is accepted and forwarded unchanged.
         */
        public final Boolean cancelable;
        public final String tag;
        public final boolean titleVisible;
        public final boolean buttonsVisible;
        public final boolean showClose;

        public ShowAppDialogCommand(int dialogType, String title, String text, Function1<? super app.ui.base.BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super app.ui.base.BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveBtnLabel, String negativeBtnLabel, Boolean cancelable, String tag, boolean titleVisible, boolean buttonsVisible, boolean showClose) {
            // A dialog requested with no view attached is dropped, and replay never shows it
            // again.
            super("showAppDialog", SkipStrategy.class);
            this.dialogType = dialogType;
            this.title = title;
            this.text = text;
            this.positiveAction = positiveAction;
            this.negativeAction = negativeAction;
            this.positiveBtnLabel = positiveBtnLabel;
            this.negativeBtnLabel = negativeBtnLabel;
            this.cancelable = cancelable;
            this.tag = tag;
            this.titleVisible = titleVisible;
            this.buttonsVisible = buttonsVisible;
            this.showClose = showClose;
        }

        public void apply(ShareView view) {
            view.showAppDialog(this.dialogType, this.title, this.text, this.positiveAction, this.negativeAction, this.positiveBtnLabel, this.negativeBtnLabel, this.cancelable, this.tag, this.titleVisible, this.buttonsVisible, this.showClose);
        }
    }


    public void openShareScreen(String imagePath) {
        OpenShareCommand command = new OpenShareCommand(imagePath);
        // beforeApply comes first so the one-shot command is queued even if no view is attached.
        // Every method below uses this order.
        this.viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the queued share request survives until a view
        // attaches.
        if (this.hasNotView()) {
            return;
        }

        // Each attached view opens its own share screen with the same image path.
        for (ShareView view : this.views) {
            view.openShareScreen(imagePath);
        }

        // For OneExecutionStateStrategy this removes the command just delivered, so a view that
        // attaches later does not open sharing again.
        this.viewCommands.afterApply(command);
    }


    /**
     * A detached call still updates the queued loading value that an attaching view will receive.
     */
    public void showContentLoading(boolean show) {
        ShowContentLoadingCommand command = new ShowContentLoadingCommand(show);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ShareView view : this.views) {
            view.showContentLoading(show);
        }

        this.viewCommands.afterApply(command);
    }


    /**
     * The latest url is queued even while detached, so an attaching view shows it.
     */
    public void showWebLink(String url) {
        ShowWebLinkCommand command = new ShowWebLinkCommand(url);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ShareView view : this.views) {
            view.showWebLink(url);
        }

        this.viewCommands.afterApply(command);
    }


    public void openAuthorizationScreen() {
        OpenAuthorizationCommand command = new OpenAuthorizationCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ShareView view : this.views) {
            view.openAuthorizationScreen();
        }

        this.viewCommands.afterApply(command);
    }


    /**
     * The twelve arguments are forwarded in the same order the command stores them.
     */
    public void showAppDialog(int dialogType, String title, String text, Function1<? super app.ui.base.BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super app.ui.base.BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveBtnLabel, String negativeBtnLabel, Boolean cancelable, String tag, boolean titleVisible, boolean buttonsVisible, boolean showClose) {
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogType, title, text, positiveAction, negativeAction, positiveBtnLabel, negativeBtnLabel, cancelable, tag, titleVisible, buttonsVisible, showClose);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ShareView view : this.views) {
            view.showAppDialog(dialogType, title, text, positiveAction, negativeAction, positiveBtnLabel, negativeBtnLabel, cancelable, tag, titleVisible, buttonsVisible, showClose);
        }

        this.viewCommands.afterApply(command);
    }


    /**
     * As with the link, the newest title is kept and replayed on attach.
     */
    public void showWebTitle(String title) {
        ShowWebTitleCommand command = new ShowWebTitleCommand(title);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (ShareView view : this.views) {
            view.showWebTitle(title);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void restartMainScreen() {
        // SkipStrategy command, so beforeApply stores nothing and a detached call has no effect.
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShareView item : views) {
            item.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    public final class RestartMainScreenCommand extends ViewCommand<ShareView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(ShareView view) {
            view.restartMainScreen();
        }
    }

    @Override
    public final void showLoading(boolean show) {
        // Keeps the newest loader value under tag showLoading, separate from content loading.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShareView item : views) {
            item.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    public final class ShowLoadingCommand extends ViewCommand<ShareView> {
        public final boolean show;

        /**
         * Package-private constructor; it is built by showLoading.
         */
        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ShareView view) {
            view.showLoading(this.show);
        }
    }

    @Override
    public final void routeByDeepLink(String link) {
        // A link routed while no view is attached is dropped, not delivered later.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShareView item : views) {
            item.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public final class RouteByDeepLinkCommand extends ViewCommand<ShareView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ShareView view) {
            view.routeByDeepLink(this.link);
        }
    }

    @Override
    public final void showBlockedDialog() {
        // Only currently attached views show the blocked dialog.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShareView item : views) {
            item.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public final class ShowBlockedDialogCommand extends ViewCommand<ShareView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ShareView view) {
            view.showBlockedDialog();
        }
    }

    @Override
    public final void navigateToMainScreenForDeeplink(String link) {
        // Unlike DiagnosticViewState, this version uses SkipStrategy, so a navigation requested
        // with no view attached is dropped rather than kept for the next view.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ShareView item : views) {
            item.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<ShareView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            // Same tag as the diagnostic screen's command; tags only group commands within this
            // view state's own queue.
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ShareView view) {
            view.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
