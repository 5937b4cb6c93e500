/*
 * Buffers the name-editing screen's view calls and forwards them to attached views. Each
 * NameEditView method wraps its arguments in a ViewCommand and hands it to the inherited
 * viewCommands queue. It then calls the same method on every view in views and finishes with
 * afterApply. Commands built with AddToEndSingleStrategy stay queued, one per tag, so a view that
 * attaches later gets the latest value. SkipStrategy commands reach only the views attached at the
 * time of the call. Each nested command class replays one method through apply.
 */
package app.callbacks3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.jetbrains.annotations.NotNull;

import app.ui.base.BaseBindingDialogFragment;

/**
 * Implements NameEditView itself, so callers can invoke it whether or not a real view is attached.
 * The queue it feeds is what gets replayed into each view when it attaches.
 */
public final class NameEditViewState extends MvpViewState<NameEditView> implements NameEditView {

    /**
     * OpenLogsCommand uses SkipStrategy, so a call made while no view is attached reaches nobody
     * and is not replayed later. With two views attached, each receives it once.
     */
    @Override
    public final void openLogsScreen() {
        OpenLogsCommand command = new OpenLogsCommand();
        // The command is queued before the no-view check so that strategies which store commands
        // keep them even when the method returns early. Moving this below the check would lose
        // state for views that attach later.
        viewCommands.beforeApply(command);

        // With no attached view the method stops here, so neither the views nor afterApply see the
        // command.
        if (hasNotView()) {
            return;
        }

        // views holds every attached view. Each one gets the direct call, not the command's apply,
        // so the command object matters only for the queue.
        for (NameEditView item : views) {
            item.openLogsScreen();
        }

        // afterApply runs only after every attached view has been updated, which gives the
        // strategy its post-delivery hook. It is not reached on the early-return path.
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        // CloseCommand also uses SkipStrategy, so close goes once to the views attached now and is
        // never replayed to a view attached after it.
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView item : views) {
            item.close();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showSpaceError(boolean visible) {
        // Under AddToEndSingleStrategy, calling showSpaceError(true) then showSpaceError(false)
        // while detached leaves one queued command carrying false. A view attaching later
        // therefore sees only the final state.
        ShowSpaceErrorCommand command = new ShowSpaceErrorCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView item : views) {
            item.showSpaceError(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setSaveBtnEnabled(boolean isEnabled) {
        // Follows the same replacement rule as showSpaceError but under its own tag, so the latest
        // save-button state and the latest error state sit side by side in the queue.
        SetSaveBtnEnabledCommand command = new SetSaveBtnEnabledCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView item : views) {
            item.setSaveBtnEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * openAuthorizationScreen comes from the inherited screen interface. Its command is skipped,
     * so it only reaches views attached at call time.
     */
    @Override
    public final void openAuthorizationScreen() {
        OpenAuthorizationCommand command = new OpenAuthorizationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView item : views) {
            item.openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showName(@NotNull String value) {
        // ShowNameCommand replaces any earlier queued showName. After showName("A") then
        // showName("B"), a newly attached view is shown only "B".
        ShowNameCommand command = new ShowNameCommand(value);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView item : views) {
            item.showName(value);
        }

        viewCommands.afterApply(command);
    }

    /**
     * All twelve arguments, including both callbacks, are captured in the command and passed to
     * each view in the same order. Because the command is skipped, a dialog requested while
     * detached is not shown later.
     */
    @Override
    public final void showAppDialog(int title, String heading, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> onSubmit, Function1<? super BaseBindingDialogFragment<?>, Unit> onCancel, String buttonSubmit, String buttonCancel, Boolean singleChooseButton, String tag, boolean cancelable, boolean horizontalSmallIcon, boolean hideTheme) {
        ShowAppDialogCommand command = new ShowAppDialogCommand(title, heading, description, onSubmit, onCancel, buttonSubmit, buttonCancel, singleChooseButton, tag, cancelable, horizontalSmallIcon, hideTheme);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView item : views) {
            item.showAppDialog(title, heading, description, onSubmit, onCancel, buttonSubmit, buttonCancel, singleChooseButton, tag, cancelable, horizontalSmallIcon, hideTheme);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The first constructor argument is the tag that AddToEndSingleStrategy matches on. In every
     * command in this class the tag equals the name of the method it replays.
     */
    public final class OpenLogsCommand extends ViewCommand {
        public OpenLogsCommand() {
            super("openLogsScreen", SkipStrategy.class);
        }

        /**
         * Used when the queue replays commands: the raw MvpView is cast to NameEditView, which
         * holds because this view state serves only NameEditView instances.
         */
        @Override
        public final void apply(MvpView mvpView) {
            ((NameEditView) mvpView).openLogsScreen();
        }
    }

    public final class CloseCommand extends ViewCommand {
        public CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((NameEditView) mvpView).close();
        }
    }

    public final class ShowSpaceErrorCommand extends ViewCommand {
        /**
         * The captured flag is final, so a queued command always replays the value from the call
         * that created it.
         */
        public final boolean visible;

        public ShowSpaceErrorCommand(boolean visible) {
            super("showSpaceError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((NameEditView) mvpView).showSpaceError(this.visible);
        }
    }

    public final class SetSaveBtnEnabledCommand extends ViewCommand {
        public final boolean isEnabled;

        public SetSaveBtnEnabledCommand(boolean isEnabled) {
            super("setSaveBtnEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((NameEditView) mvpView).setSaveBtnEnabled(this.isEnabled);
        }
    }

    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((NameEditView) mvpView).openAuthorizationScreen();
        }
    }

    /**
     * Holds the name exactly as passed. A later showName creates a new command rather than
     * altering this one.
     */
    public final class ShowNameCommand extends ViewCommand {
        @NotNull
        public final String value;

        public ShowNameCommand(@NotNull String value) {
            super("showName", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((NameEditView) mvpView).showName(this.value);
        }
    }

    /**
     * Keeps references to the submit and cancel callbacks for as long as the command lives. Under
     * SkipStrategy the queue does not hold it beyond the dispatching call.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int title;
        public final String heading;
        public final String description;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onSubmit;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onCancel;
        public final String buttonSubmit;
        public final String buttonCancel;
        /**
         * singleChooseButton is a boxed Boolean and may be null, unlike the three primitive flags
         * that follow tag.
         */
        public final Boolean singleChooseButton;
        public final String tag;
        public final boolean cancelable;
        public final boolean horizontalSmallIcon;
        public final boolean hideTheme;

        public ShowAppDialogCommand(int title, String heading, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> onSubmit, Function1<? super BaseBindingDialogFragment<?>, Unit> onCancel, String buttonSubmit, String buttonCancel, Boolean singleChooseButton, String tag, boolean cancelable, boolean horizontalSmallIcon, boolean hideTheme) {
            super("showAppDialog", SkipStrategy.class);
            this.title = title;
            this.heading = heading;
            this.description = description;
            this.onSubmit = onSubmit;
            this.onCancel = onCancel;
            this.buttonSubmit = buttonSubmit;
            this.buttonCancel = buttonCancel;
            this.singleChooseButton = singleChooseButton;
            this.tag = tag;
            this.cancelable = cancelable;
            this.horizontalSmallIcon = horizontalSmallIcon;
            this.hideTheme = hideTheme;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((NameEditView) mvpView).showAppDialog(this.title, this.heading, this.description, this.onSubmit, this.onCancel, this.buttonSubmit, this.buttonCancel, this.singleChooseButton, this.tag, this.cancelable, this.horizontalSmallIcon, this.hideTheme);
        }
    }

    /**
     * restartMainScreen follows the same queue, forward and afterApply sequence, but its command
     * uses the generic ViewCommand form.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Typed as ViewCommand<NameEditView>, so apply receives the view directly and needs no cast,
     * unlike the raw commands above.
     */
    public class RestartMainScreenCommand extends ViewCommand<NameEditView> {
        /**
         * The constructor is package-private, so only code in app.callbacks3 can create this
         * command.
         */
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(NameEditView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * showLoading(true) followed by showLoading(false) while detached leaves only the false
     * command queued. A reattached view therefore does not start in a stale loading state.
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<NameEditView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(NameEditView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // The command is skipped, so a deep link routed while no view is attached is dropped
        // rather than stored for replay.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<NameEditView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(NameEditView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * The blocked dialog is requested only of views attached at the call, because this command is
     * skipped like the other navigation calls.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<NameEditView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(NameEditView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Takes the same link argument as routeByDeepLink but calls a separate view method. Both
        // commands are skipped, so neither is replayed.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NameEditView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<NameEditView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(NameEditView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
