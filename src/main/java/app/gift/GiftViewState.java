/*
 * Stands between a caller and its GiftView screens. Each method wraps its arguments in a command
 * object and offers it to the inherited command queue. If any view is attached, it then calls the
 * same method on every attached view and reports the command as applied. Each command's strategy
 * decides what outlives the call: SkipStrategy commands are dropped, while the four for
 * showLoading, routeByDeepLink, showBlockedDialog and navigateToMainScreenForDeeplink use
 * AddToEndSingleStrategy and are kept for replay. Each nested command's apply method repeats the
 * recorded call on one given view.
 */
package app.gift;

import java.util.Iterator;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.base.BaseBindingDialogFragment;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel;
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType;
import ru.ixviza.androidapp.model.api.gift.config.GiftScreenModel;

public final class GiftViewState extends MvpViewState<GiftView> implements GiftView {
    @Override
    public final void setGiftScreenInfo(@Nullable GiftScreenModel screenModel) {
        // screenModel may be null and is stored and forwarded as null unchanged.
        final GiftViewState.SetGiftScreenInfoCommand command = new GiftViewState.SetGiftScreenInfoCommand(screenModel);
        // beforeApply must run before the view check, so a call made while no view is attached
        // still reaches the strategy; SkipStrategy stores nothing here, so such a call is simply
        // lost.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when the view set is null or empty. Returning here also skips
        // afterApply, so the queue only hears about commands that really reached a view.
        if (this.hasNotView()) {
            return;
        }
        // Every attached view receives the same screenModel reference, in the set's iteration
        // order.
        Iterator viewListIterator = this.views.iterator();

        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).setGiftScreenInfo(screenModel);
        }
        // If a view method throws inside the loop, the loop stops and this call is not reached.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setSubjectName(@NotNull String subjectName) {
        // Same record-then-forward sequence as setGiftScreenInfo, with a non-null subject name.
        final GiftViewState.SetSubjectNameCommand command =
                new GiftViewState.SetSubjectNameCommand(subjectName);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).setSubjectName(subjectName);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openGiftTaskDialog(@NotNull GiftScreenTaskItemDataModel task) {
        // Opening a dialog is a one-shot event here: under SkipStrategy, a call made with no view
        // attached does not open the dialog on a view that attaches afterwards.
        final GiftViewState.OpenGiftTaskDialogCommand command =
                new GiftViewState.OpenGiftTaskDialogCommand(task);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).openGiftTaskDialog(task);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showContentLoadingView(boolean isVisible) {
        // Unlike showLoading further down, this flag is not kept for replay, so a view attached
        // after the call never sees the last value sent.
        final GiftViewState.ShowContentLoadingCommand command =
                new GiftViewState.ShowContentLoadingCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).showContentLoadingView(isVisible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openStaticUrl(@NotNull String url) {
        // The URL is passed through as given; each attached view is asked to open it once per
        // call.
        final GiftViewState.OpenStaticUrlCommand command = new GiftViewState.OpenStaticUrlCommand(url);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).openStaticUrl(url);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setGiftTaskItems(@NotNull List<GiftScreenTaskItemDataModel> tasks) {
        // The caller's list reference is stored in the command and handed to every view; nothing
        // in this method copies it.
        final GiftViewState.SetGiftTaskItemsCommand command =
                new GiftViewState.SetGiftTaskItemsCommand(tasks);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).setGiftTaskItems(tasks);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setChooseSubjectButtonVisibility(boolean isVisible) {
        // A one-shot visibility flag; a view attached later keeps whatever state it starts with
        // until the next call.
        final GiftViewState.SetChooseSubjectButtonVisibilityCommand command =
                new GiftViewState.SetChooseSubjectButtonVisibilityCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).setChooseSubjectButtonVisibility(isVisible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openAuthorizationScreen() {
        // This call is not declared in GiftView itself, and it has no arguments, so its command
        // carries no fields.
        final GiftViewState.OpenAuthorizationScreenCommand command =
                new GiftViewState.OpenAuthorizationScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).openAuthorizationScreen();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openTakeGiftDialog(@NotNull GiftScreenTaskItemDataModel task) {
        // Mirrors openGiftTaskDialog but builds a distinct command class, so strategies that
        // compare command classes treat the two as different commands.
        final GiftViewState.OpenTakeGiftDialogCommand command =
                new GiftViewState.OpenTakeGiftDialogCommand(task);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).openTakeGiftDialog(task);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showAppDialog(int type, @NotNull String title, @NotNull String message, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, @NotNull String positiveText, @NotNull String negativeText, @Nullable Boolean dismissable, @NotNull String tag, boolean cancelable, boolean cancelableOnTouchOutside, boolean keepOnRotation) {
        // All twelve arguments are stored in the command in the order of the view method's
        // parameters. The two action callbacks and dismissable may be null and are kept as given.
        final GiftViewState.ShowAppDialogCommand command =
                new GiftViewState.ShowAppDialogCommand(
                        type,
                        title,
                        message,
                        positiveAction,
                        negativeAction,
                        positiveText,
                        negativeText,
                        dismissable,
                        tag,
                        cancelable,
                        cancelableOnTouchOutside,
                        keepOnRotation);

        // keepOnRotation is only forwarded to the views; with SkipStrategy this view state keeps
        // no dialog command for a view that attaches later.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        // Each attached view receives the identical argument list, including the same callback
        // objects.
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).showAppDialog(
                    type,
                    title,
                    message,
                    positiveAction,
                    negativeAction,
                    positiveText,
                    negativeText,
                    dismissable,
                    tag,
                    cancelable,
                    cancelableOnTouchOutside,
                    keepOnRotation
            );
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openDeeplink(@NotNull TaskCompleteActionType actionType, @NotNull String deeplink) {
        // The action type and the link are recorded together so that replay would hand a view both
        // values as one pair.
        final GiftViewState.OpenDeeplinkCommand command =
                new GiftViewState.OpenDeeplinkCommand(actionType, deeplink);

        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).openDeeplink(actionType, deeplink);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setTimeOver() {
        // Has no arguments; under SkipStrategy only views attached at this moment receive it.
        final GiftViewState.SetTimeOverCommand command = new GiftViewState.SetTimeOverCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).setTimeOver();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setTimer(long timeout) {
        // timeout is forwarded unchanged as the view's timeSeconds argument and reaches only views
        // attached at the moment of the call.
        final GiftViewState.SetTimerCommand command = new GiftViewState.SetTimerCommand(timeout);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).setTimer(timeout);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The view state calls apply to repeat openAuthorizationScreen on one view; super receives the
     * command's tag and the strategy class that the queue consults.
     */
    public final class OpenAuthorizationScreenCommand extends ViewCommand {
        public OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).openAuthorizationScreen();
        }
    }

    /**
     * Holds a snapshot of every showAppDialog argument as public final fields so apply can repeat
     * the exact call.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        @NotNull
        public final String tag;
        public final boolean cancelable;
        public final boolean cancelableOnTouchOutside;
        public final boolean keepOnRotation;
        public final int type;
        @NotNull
        public final String title;
        @NotNull
        public final String message;
        @Nullable
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        @Nullable
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        @NotNull
        public final String positiveText;
        @NotNull
        public final String negativeText;
        @Nullable
        public final Boolean dismissable;

        public ShowAppDialogCommand(int type,
                                    @NotNull String title, @NotNull String message,
                                    @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction,
                                    @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction,
                                    @NotNull String positiveText, @NotNull String negativeText,
                                    @Nullable Boolean dismissable, @NotNull String tag,
                                    boolean cancelable, boolean cancelableOnTouchOutside, boolean keepOnRotation) {
            // The tag matches the view method name, and SkipStrategy keeps the command out of the
            // replay queue.
            super("showAppDialog", SkipStrategy.class);
            this.type = type;
            this.title = title;
            this.message = message;
            this.positiveAction = positiveAction;
            this.negativeAction = negativeAction;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.dismissable = dismissable;
            this.tag = tag;
            this.cancelable = cancelable;
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            this.keepOnRotation = keepOnRotation;
        }

        /**
         * Passes the stored fields in the view method's parameter order, which differs from the
         * field declaration order above.
         */
        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).showAppDialog(this.type,
                    this.title,
                    this.message,
                    this.positiveAction,
                    this.negativeAction,
                    this.positiveText,
                    this.negativeText,
                    this.dismissable,
                    this.tag,
                    this.cancelable,
                    this.cancelableOnTouchOutside,
                    this.keepOnRotation);
        }

    }

    /**
     * Replay object for openStaticUrl that holds only the URL.
     */
    public final class OpenStaticUrlCommand extends ViewCommand {


        @NotNull
        public final String url;

        public OpenStaticUrlCommand(@NotNull String url) {
            super("openStaticUrl", SkipStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).openStaticUrl(this.url);
        }
    }

    /**
     * Fields are declared link first, but both the constructor and apply use the view's order of
     * action type, then link.
     */
    public final class OpenDeeplinkCommand extends ViewCommand {
        @NotNull
        public final String deeplink;
        @NotNull
        public final TaskCompleteActionType actionType;

        public OpenDeeplinkCommand(@NotNull TaskCompleteActionType actionType, @NotNull String deeplink) {
            super("openDeeplink", SkipStrategy.class);
            this.actionType = actionType;
            this.deeplink = deeplink;
        }

        @Override
        public void apply(MvpView viewObject) {
           ((GiftView) viewObject).openDeeplink(this.actionType, this.deeplink);
        }
    }

    /**
     * Replay object for openTakeGiftDialog; it holds the task reference as given.
     */
    public final class OpenTakeGiftDialogCommand extends ViewCommand {

        @NotNull
        public final GiftScreenTaskItemDataModel task;


        public OpenTakeGiftDialogCommand(@NotNull GiftScreenTaskItemDataModel task) {
            super("openTakeGiftDialog", SkipStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).openTakeGiftDialog(this.task);
        }
    }

    /**
     * Same shape as OpenTakeGiftDialogCommand, but a separate class with its own tag, so the two
     * dialogs are never treated as one command.
     */
    public final class OpenGiftTaskDialogCommand extends ViewCommand {


        @NotNull
        public final GiftScreenTaskItemDataModel task;


        public OpenGiftTaskDialogCommand(@NotNull GiftScreenTaskItemDataModel task) {
            super("openGiftTaskDialog", SkipStrategy.class);
            this.task = task;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).openGiftTaskDialog(this.task);
        }
    }

    /**
     * Replay object for setSubjectName holding the non-null subject name.
     */
    public final class SetSubjectNameCommand extends ViewCommand {

        @NotNull
        public final String subjectName;


        public SetSubjectNameCommand(@NotNull String subjectName) {
            super("setSubjectName", SkipStrategy.class);
            this.subjectName = subjectName;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).setSubjectName(this.subjectName);
        }
    }

    /**
     * Its tag is the full method name showContentLoadingView, not the class name.
     */
    public final class ShowContentLoadingCommand extends ViewCommand {


        public final boolean isVisible;


        public ShowContentLoadingCommand(boolean isVisible) {
            super("showContentLoadingView", SkipStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).showContentLoadingView(this.isVisible);
        }
    }

    /**
     * Replay object holding the visibility flag for the choose-subject button.
     */
    public final class SetChooseSubjectButtonVisibilityCommand extends ViewCommand {


        public final boolean isVisible;


        public SetChooseSubjectButtonVisibilityCommand(boolean isVisible) {
            super("setChooseSubjectButtonVisibility", SkipStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).setChooseSubjectButtonVisibility(this.isVisible);
        }
    }

    /**
     * Holds the same list reference that setGiftTaskItems received.
     */
    public final class SetGiftTaskItemsCommand extends ViewCommand {

        @NotNull
        public final List<GiftScreenTaskItemDataModel> tasks;


        public SetGiftTaskItemsCommand(@NotNull List<GiftScreenTaskItemDataModel> tasks) {
            super("setGiftTaskItems", SkipStrategy.class);
            this.tasks = tasks;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).setGiftTaskItems(this.tasks);
        }
    }

    /**
     * screenModel may be null here, and apply passes that null on.
     */
    public final class SetGiftScreenInfoCommand extends ViewCommand {

        @Nullable
        public final GiftScreenModel screenModel;


        public SetGiftScreenInfoCommand(@Nullable GiftScreenModel screenModel) {
            super("setGiftScreenInfo", SkipStrategy.class);
            this.screenModel = screenModel;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).setGiftScreenInfo(this.screenModel);
        }
    }

    /**
     * Holds the value passed to setTimer; apply forwards it as the view's timeSeconds.
     */
    public final class SetTimerCommand extends ViewCommand {

        public final long timeout;

        public SetTimerCommand(long timeout) {
            super("setTimer", SkipStrategy.class);
            this.timeout = timeout;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).setTimer(this.timeout);
        }
    }

    /**
     * Argument-free replay object for setTimeOver.
     */
    public final class SetTimeOverCommand extends ViewCommand {
        public SetTimeOverCommand() {
            super("setTimeOver", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).setTimeOver();
        }
    }

    @Override
    public final void restartMainScreen() {
        // Uses SkipStrategy like the gift commands, so a restart request made with no view
        // attached is dropped.
        final RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading(boolean show) {
        // Uses AddToEndSingleStrategy: beforeApply removes any earlier ShowLoadingCommand and
        // queues this one, and it stays queued after delivery. For example, showLoading(true) then
        // showLoading(false) with no view attached leaves one command, so a view that attaches
        // later receives only showLoading(false).
        final ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void routeByDeepLink(@Nullable String link) {
        // link may be null. Only the newest routing command stays queued and is replayed to each
        // view that attaches later.
        final RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showBlockedDialog() {
        // Kept in the queue after delivery, so every view that attaches later, including a
        // recreated one, is shown the blocked dialog again.
        final ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void navigateToMainScreenForDeeplink(@Nullable String link) {
        // Like routeByDeepLink, a newer call replaces any earlier pending command of this class,
        // and link may be null.
        final NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator viewListIterator = this.views.iterator();
        while (viewListIterator.hasNext()) {
            ((GiftView) viewListIterator.next()).navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replay object for restartMainScreen; it has no arguments.
     */
    public final class RestartMainScreenCommand extends ViewCommand {

        public RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).restartMainScreen();
        }
    }

    /**
     * Its class identity is what AddToEndSingleStrategy compares when it replaces an earlier
     * loading command.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean show;

        public ShowLoadingCommand(boolean show) {
            // This strategy differs from the gift-specific commands, which all use SkipStrategy.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).showLoading(show);
        }
    }

    /**
     * link is stored without a nullability annotation, and a null value is replayed as null.
     */
    public final class RouteByDeepLinkCommand extends ViewCommand {
        public final String link;

        public RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).routeByDeepLink(link);
        }
    }

    /**
     * Argument-free command kept by AddToEndSingleStrategy, so at most one instance is queued at a
     * time.
     */
    public final class ShowBlockedDialogCommand extends ViewCommand {

        public ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).showBlockedDialog();
        }
    }

    /**
     * Holds the possibly null link that apply hands to navigateToMainScreenForDeeplink.
     */
    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand {
        public final String link;

        public NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((GiftView) viewObject).navigateToMainScreenForDeeplink(link);
        }
    }
}
