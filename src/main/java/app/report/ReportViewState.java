/*
 * Moxy view state for ReportView: every call becomes a ViewCommand passed to the command queue,
 * then is forwarded to each attached view. Commands built with AddToEndSingleStrategy stay queued,
 * one per command class, and are replayed to views that attach later. SkipStrategy commands are
 * never kept. When no view is attached, a call only reaches the queue, and afterApply is not run.
 */
package app.report;

import app.ui.base.BaseBindingDialogFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class ReportViewState extends MvpViewState<ReportView> implements ReportView {
    /**
     * AddToEndSingleStrategy: a view attaching later still receives this success call, and two
     * calls while detached replay it only once.
     */
    @Override
    public void showReportTaskProblemSuccess() {
        ReportViewState.ShowReportSuccessCommand command = new ReportViewState.ShowReportSuccessCommand();
        // Queued first, so the command exists even if no view is attached.
        this.viewCommands.beforeApply(command);
        // Without views the forward loop and afterApply are skipped.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ReportView view = (ReportView) iterator.next();
                view.showReportTaskProblemSuccess();
            }

            // Called only after all attached views handled the call.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * SkipStrategy: with no view attached this call is simply lost.
     */
    @Override
    public void openAuthorizationScreen() {
        ReportViewState.OpenAuthorizationCommand command = new ReportViewState.OpenAuthorizationCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ReportView view = (ReportView) iterator.next();
                view.openAuthorizationScreen();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showAppDialog(int id, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveText, String negativeText, Boolean cancelable, String tag, boolean first, boolean second, boolean third) {
        // All twelve arguments are captured, but SkipStrategy delivers the dialog only to views
        // attached right now.
        ReportViewState.ShowAppDialogCommand command = new ReportViewState.ShowAppDialogCommand(id, title, message, onPositive, onNegative, positiveText, negativeText, cancelable, tag, first, second, third);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ReportView view = (ReportView) iterator.next();
                view.showAppDialog(id, title, message, onPositive, onNegative, positiveText, negativeText, cancelable, tag, first, second, third);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Only the latest loading flag stays queued: true then false while detached replays false
     * alone.
     */
    @Override
    public void showLoading(boolean loading) {
        ReportViewState.ShowLoadingCommand command = new ReportViewState.ShowLoadingCommand(loading);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                ReportView view = (ReportView) iterator.next();
                view.showLoading(loading);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Raw command; apply casts the MvpView to ReportView, so it must only be applied to ReportView
     * instances.
     */
    public final class ShowReportSuccessCommand extends ViewCommand {
        public ShowReportSuccessCommand() {
            super("showReportTaskProblemSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ReportView) view).showReportTaskProblemSuccess();
        }
    }

    /**
     * Never queued; exists so the queue can see and skip the call.
     */
    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((ReportView) view).openAuthorizationScreen();
        }
    }

    /**
     * Holds the flag for replay; a newer ShowLoadingCommand replaces it in the queue.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean loading;

        public ShowLoadingCommand( boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public final void apply(MvpView view) {
            ((ReportView) view).showLoading(this.loading);
        }
    }

    /**
     * Snapshot of showAppDialog's arguments for apply; cancelable is a boxed Boolean and may be
     * null.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int id;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative;
        public final String positiveText;
        public final String negativeText;
        public final Boolean cancelable;
        public final String tag;
        public final boolean first;
        public final boolean second;
        public final boolean third;

        public ShowAppDialogCommand(int id, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveText, String negativeText, Boolean cancelable, String tag, boolean first, boolean second, boolean third) {
            super("showAppDialog", SkipStrategy.class);
            this.id = id;
            this.title = title;
            this.message = message;
            this.onPositive = onPositive;
            this.onNegative = onNegative;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.tag = tag;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public final void apply(MvpView view) {
            ((ReportView) view).showAppDialog(this.id, this.title, this.message, this.onPositive, this.onNegative, this.positiveText, this.negativeText, this.cancelable, this.tag, this.first, this.second, this.third);
        }

    }

    /**
     * Same flow as above with an early return; SkipStrategy leaves nothing for later views.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReportView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Typed ViewCommand<ReportView>, so apply needs no cast.
     */
    public class RestartMainScreenCommand extends ViewCommand<ReportView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * SkipStrategy: the link goes only to views attached at call time.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReportView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the link so apply passes it unchanged.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<ReportView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * SkipStrategy: a view attaching afterwards never shows this dialog.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReportView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showBlockedDialog; never stored under SkipStrategy.
     */
    public class ShowBlockedDialogCommand extends ViewCommand<ReportView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * SkipStrategy: the link is forwarded once to current views, then forgotten.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReportView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the link for apply; not replayed to later views.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<ReportView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ReportView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
