/*
 * Moxy view state for SubjectsView: each call is wrapped in a ViewCommand holding its arguments,
 * handed to viewCommands.beforeApply, forwarded directly to every attached view, then passed to
 * afterApply. The command's strategy decides what is kept. AddToEndSingleStrategy commands stay in
 * the queue, one per tag, and are replayed through apply to views that attach later. SkipStrategy
 * commands reach only views attached at call time. The methods share only the inherited views set
 * and viewCommands queue.
 */
package talverix;

import java.util.List;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

import ru.ixviza.androidapp.model.domain.learning.Subject;

public final class SubjectsViewState extends MvpViewState<SubjectsView> implements SubjectsView {

    /**
     * Tagged "setSubjects" under AddToEndSingleStrategy, so a newer call replaces the queued one:
     * setSubjects(A) then setSubjects(B) with no view attached leaves only B to replay.
     */
    public final class SetSubjectsCommand extends ViewCommand {
        public final List<Subject> subjects;

        public SetSubjectsCommand(List<Subject> list) {
            super("setSubjects", AddToEndSingleStrategy.class);
            this.subjects = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SubjectsView) mvpView).setSubjects(this.subjects);
        }
    }

    /**
     * Carries all twelve showAppDialog arguments under SkipStrategy, so it is not queued and a
     * dialog requested while no view is attached is never shown later.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int requestCode;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String positiveText;
        public final String negativeText;
        /**
         * Boxed, so null is a third possible value besides true and false, passed through
         * unchanged.
         */
        public final Boolean cancelable;
        public final String tag;
        public final boolean dismissOnTouch;
        public final boolean isCancelableOnBack;
        public final boolean isFullScreen;

        /**
         * Arguments are stored in the order showAppDialog takes them and apply passes them back in
         * that order; several neighbours share a type, so a swap would still compile and deliver
         * the wrong string or flag.
         */
        public ShowAppDialogCommand(int i, String str, String str2, Function1<? super BaseBindingDialogFragment<?>, Unit> function1, Function1<? super BaseBindingDialogFragment<?>, Unit> function12, String str3, String str4, Boolean bool, String str5, boolean z, boolean z2, boolean z3) {
            super("showAppDialog", SkipStrategy.class);
            this.requestCode = i;
            this.title = str;
            this.message = str2;
            this.positiveAction = function1;
            this.negativeAction = function12;
            this.positiveText = str3;
            this.negativeText = str4;
            this.cancelable = bool;
            this.tag = str5;
            this.dismissOnTouch = z;
            this.isCancelableOnBack = z2;
            this.isFullScreen = z3;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SubjectsView) mvpView).showAppDialog(this.requestCode, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveText, this.negativeText, this.cancelable, this.tag, this.dismissOnTouch, this.isCancelableOnBack, this.isFullScreen);
        }
    }

    /**
     * Tagged "showLoading", so only the latest flag is replayed: showLoading(true) then
     * showLoading(false) with no view leaves false.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean loading;

        public ShowLoadingCommand(boolean z) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SubjectsView) mvpView).showLoading(this.loading);
        }
    }

    /**
     * Queues the command before checking for views, so a list set while detached still reaches a
     * view on attach; when no view is attached it returns before afterApply.
     */
    @Override // talverix.SubjectsView
    public void setSubjects(List<Subject> list) {
        SetSubjectsCommand setSubjectsCommand = new SetSubjectsCommand(list);
        ViewCommands<SubjectsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setSubjectsCommand);
        if (hasNotView()) {
            return;
        }
        // Attached views are called with the raw arguments rather than through command.apply; the
        // command object serves only for replay.
        for (SubjectsView subjectsView : this.views) {
            subjectsView.setSubjects(list);
        }
        viewCommands.afterApply(setSubjectsCommand);
    }

    @Override // ui.base.BaseScreenView
    public void showLoading(boolean z) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(z);
        ViewCommands<SubjectsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : this.views) {
            subjectsView.showLoading(z);
        }
        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Same sequence as above; because the command uses SkipStrategy, the early return means the
     * dialog is dropped when no view is attached.
     */
    @Override // ui.base.BaseScreenView
    public void showAppDialog(int i, String str, String str2, Function1<? super BaseBindingDialogFragment<?>, Unit> function1, Function1<? super BaseBindingDialogFragment<?>, Unit> function12, String str3, String str4, Boolean bool, String str5, boolean z, boolean z2, boolean z3) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(i, str, str2, function1, function12, str3, str4, bool, str5, z, z2, z3);
        ViewCommands<SubjectsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showAppDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : this.views) {
            subjectsView.showAppDialog(i, str, str2, function1, function12, str3, str4, bool, str5, z, z2, z3);
        }
        viewCommands.afterApply(showAppDialogCommand);
    }

    /**
     * SkipStrategy: delivered only to views attached at the moment of the call, never replayed.
     */
    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SubjectsView) mvpView).openAuthorizationScreen();
        }
    }

    @Override // ui.base.BaseScreenView
    public void openAuthorizationScreen() {
        OpenAuthorizationCommand openAuthorizationCommand = new OpenAuthorizationCommand();
        ViewCommands<SubjectsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(openAuthorizationCommand);
        if (hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : this.views) {
            subjectsView.openAuthorizationScreen();
        }
        viewCommands.afterApply(openAuthorizationCommand);
    }

    /**
     * Same queue-then-forward sequence with a SkipStrategy command, so the restart reaches only
     * currently attached views.
     */
    @Override
    public final void restartMainScreen() {
        final RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsView view : this.views) {
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The link may be null; it is forwarded and queued as given.
     */
    @Override
    public final void routeByDeepLink(@Nullable String link) {
        final RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsView view : this.views) {
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showBlockedDialog() {
        final ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsView view : this.views) {
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void navigateToMainScreenForDeeplink(@Nullable String link) {
        final NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsView view : this.views) {
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds no arguments and uses SkipStrategy, so nothing is kept for later views.
     */
    public final class RestartMainScreenCommand extends ViewCommand {

        public RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsView) viewObject).restartMainScreen();
        }
    }

    /**
     * AddToEndSingleStrategy keeps the latest link, including null, and replays it to a view that
     * attaches later.
     */
    public final class RouteByDeepLinkCommand extends ViewCommand {
        public final String link;

        public RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsView) viewObject).routeByDeepLink(link);
        }
    }

    /**
     * Queued under AddToEndSingleStrategy, so a view attaching later also receives
     * showBlockedDialog.
     */
    public final class ShowBlockedDialogCommand extends ViewCommand {

        public ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsView) viewObject).showBlockedDialog();
        }
    }

    /**
     * Keeps only the most recent link under its tag for replay; an earlier queued link is
     * replaced.
     */
    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand {
        public final String link;

        public NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsView) viewObject).navigateToMainScreenForDeeplink(link);
        }
    }
}
