/*
 * Moxy view state for AuthView: each view call is wrapped in a ViewCommand, handed to the command
 * queue, then forwarded to every attached view, so views that attach later can be brought up to
 * date. The strategy passed in each command's constructor decides what the queue keeps.
 * AddToEndSingleStrategy commands replace any earlier command of the same class and are replayed
 * on attach. SkipStrategy commands are never stored and are lost if no view is attached. Each
 * method keeps the order beforeApply, forward, afterApply, and skips the last two when no view is
 * attached.
 */
package app.authupdate;

import app.ui.base.BaseBindingDialogFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public final class AuthViewState extends MvpViewState<AuthView> implements AuthView {
    /**
     * AddToEndSingleStrategy command, so repeated calls while detached collapse: three calls
     * before attach give one openUserNameScreen on attach.
     */
    @Override
    public void openUserNameScreen() {
        AuthViewState.OpenUserNameCommand command = new AuthViewState.OpenUserNameCommand();
        // Recorded before the view check, so the command is queued even when no view is attached.
        this.viewCommands.beforeApply(command);
        // With no view attached the loop and afterApply are skipped, and the queued command waits
        // for replay.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            // Each attached view gets the call directly; queued commands are not re-applied here.
            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.openUserNameScreen();
            }

            // Runs only after every attached view has handled the call.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same flow and strategy as openUserNameScreen; only the newest pending openInputPhoneScreen
     * command survives while detached.
     */
    @Override
    public void openInputPhoneScreen() {
        AuthViewState.OpenInputPhoneCommand command = new AuthViewState.OpenInputPhoneCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.openInputPhoneScreen();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Same flow as openUserNameScreen; kept as a single replayable command under its own class.
     */
    @Override
    public void openUserClassesScreen() {
        AuthViewState.OpenUserClassesCommand command = new AuthViewState.OpenUserClassesCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.openUserClassesScreen();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * SkipStrategy: the command is never queued, so calling this with no view attached has no
     * effect.
     */
    @Override
    public void openAuthorizationScreen() {
        AuthViewState.OpenAuthorizationCommand command = new AuthViewState.OpenAuthorizationCommand();
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.openAuthorizationScreen();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showAppDialog(int id, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveText, String negativeText, Boolean cancelable, String tag, boolean first, boolean second, boolean third) {
        // All twelve arguments, including both callbacks, are captured in the command, but
        // SkipStrategy drops it when no view is attached.
        AuthViewState.ShowAppDialogCommand command = new AuthViewState.ShowAppDialogCommand(id, title, message, onPositive, onNegative, positiveText, negativeText, cancelable, tag, first, second, third);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                AuthView view = (AuthView) iterator.next();
                view.showAppDialog(id, title, message, onPositive, onNegative, positiveText, negativeText, cancelable, tag, first, second, third);
            }

            this.viewCommands.afterApply(command);
        }
    }
    /**
     * Raw command whose apply casts the MvpView to AuthView, so it may only be applied to AuthView
     * instances.
     */
    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AuthView) view).openAuthorizationScreen();
        }
    }

    /**
     * Queued command for openUserClassesScreen, replayed on attach and replaced by a newer one of
     * its class.
     */
    public final class OpenUserClassesCommand extends ViewCommand {
        public OpenUserClassesCommand() {
            super("openUserClassesScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AuthView) view).openUserClassesScreen();
        }
    }

    /**
     * Queued command for openInputPhoneScreen; the cast in apply requires an AuthView.
     */
    public final class OpenInputPhoneCommand extends ViewCommand {
        public OpenInputPhoneCommand() {
            super("openInputPhoneScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AuthView) view).openInputPhoneScreen();
        }
    }

    /**
     * Queued command for openUserNameScreen; at most one instance stays in the queue.
     */
    public final class OpenUserNameCommand extends ViewCommand {
        public OpenUserNameCommand() {
            super("openUserNameScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AuthView) view).openUserNameScreen();
        }
    }

    /**
     * Snapshot of showAppDialog's arguments; apply passes them back in the same order. cancelable
     * is a boxed Boolean and may be null, unlike the three primitive flags.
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
            ((AuthView) view).showAppDialog(this.id, this.title, this.message, this.onPositive, this.onNegative, this.positiveText, this.negativeText, this.cancelable, this.tag, this.first, this.second, this.third);
        }
    }

    /**
     * Same flow as the methods above, written with an early return; SkipStrategy means nothing is
     * kept for later views.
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
     * Typed as ViewCommand<AuthView>, so apply needs no cast, unlike the raw commands above.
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
     * Only the newest loading flag is queued: showLoading(true) then showLoading(false) while
     * detached replays just false on attach.
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the flag so a replay shows the same loading state the presenter last asked for.
     */
    public class ShowLoadingCommand extends ViewCommand<AuthView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * SkipStrategy: the link reaches only views attached at call time.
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
     * Carries the link for apply; never stored in the queue under SkipStrategy.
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
     * SkipStrategy: not replayed, so a view attaching later does not see this dialog.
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
     * SkipStrategy: the link is forwarded only to currently attached views and then forgotten.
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
     * Stores the link so apply can pass it unchanged to the view.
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
