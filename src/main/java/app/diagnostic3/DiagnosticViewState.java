/*
 * Records each call a presenter makes on the diagnostic screen, so a view that attaches later
 * still ends up in the right state. Every public method wraps its arguments in a ViewCommand and
 * hands it to the inherited viewCommands queue through beforeApply. It then calls every attached
 * view directly and finishes with afterApply, or returns right after queuing when no view is
 * attached. The strategy named in each command's constructor decides what the queue keeps.
 * AddToEndSingleStrategy keeps only the newest command per tag, OneExecutionStateStrategy keeps a
 * command until it has run once, and SkipStrategy keeps nothing. When a view attaches,
 * MvpViewState replays the queued commands in order through each command's apply, which repeats
 * the original view call.
 */
package app.diagnostic3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel;
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo;
import ru.ixviza.androidapp.model.domain.learning.test.TestModel;

import app.ui.base.BaseBindingDialogFragment;

/**
 * The views collection and the viewCommands queue are inherited from MvpViewState and shared by
 * every method below. Each command is a non-static inner class, so creating one needs an instance
 * of this view state.
 */
public final class DiagnosticViewState extends MvpViewState<DiagnosticView> implements DiagnosticView {

    public final class ChangeButtonCommand extends ViewCommand<DiagnosticView> {

        public final DiagnosticBannerModel banner;

        public ChangeButtonCommand(DiagnosticBannerModel banner) {
            // AddToEndSingleStrategy on tag changeButtonOnClick means a later call drops the
            // earlier queued one, so a reattached view receives only the newest banner's button
            // setup.
            super("changeButtonOnClick", AddToEndSingleStrategy.class);
            this.banner = banner;
        }

        /**
         * Replay path: repeats the view call with the banner captured when the command was
         * created. Every command's apply below works the same way with its own fields.
         */
        @Override
        public void apply(DiagnosticView view) {
            view.changeButtonOnClick(banner);
        }
    }

    public final class HideBannerCommand extends ViewCommand<DiagnosticView> {

        public HideBannerCommand() {
            // This tag is separate from showBanner, so hide and show commands are both kept and
            // replay in call order. For example, showBanner(a), hideBanner(), showBanner(b) leaves
            // [hideBanner, showBanner(b)], because the second showBanner removes the first before
            // being appended.
            super("hideBanner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DiagnosticView view) {
            view.hideBanner();
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike the Skip-based command with the same tag in
     * ShareViewState. A navigation requested with no view attached therefore still happens once a
     * view attaches.
     */
    public final class NavigateToMainCommand extends ViewCommand<DiagnosticView> {

        public final String pageName;

        public NavigateToMainCommand(String pageName) {
            // Kept until a view applies it once, then removed, so a reattached view does not
            // navigate again.
            super("navigateToMainScreenForDeeplink", OneExecutionStateStrategy.class);
            this.pageName = pageName;
        }

        @Override
        public void apply(DiagnosticView view) {
            view.navigateToMainScreenForDeeplink(pageName);
        }
    }

    public final class OnFinishedCommand extends ViewCommand<DiagnosticView> {

        public OnFinishedCommand() {
            // SkipStrategy matches the annotation on DiagnosticView.onSuccessfullyFinished. The
            // queue never stores this command, so only views attached at call time get the finish
            // signal, and it is lost when none are.
            super("onSuccessfullyFinished", SkipStrategy.class);
        }

        @Override
        public void apply(DiagnosticView view) {
            view.onSuccessfullyFinished();
        }
    }

    public final class OpenAuthorizationCommand extends ViewCommand<DiagnosticView> {

        public OpenAuthorizationCommand() {
            // Not stored, so a view that attaches later is not sent to authorization.
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(DiagnosticView view) {
            view.openAuthorizationScreen();
        }
    }

    public final class OpenLinkCommand extends ViewCommand<DiagnosticView> {

        public final String uri;

        public OpenLinkCommand(String uri) {
            // A link requested while no view is attached is opened once by the next attaching view
            // and then removed, so a later reattach does not open it again.
            super("openLink", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(DiagnosticView view) {
            view.openLink(uri);
        }
    }

    public final class OpenTaskCommand extends ViewCommand<DiagnosticView> {

        public final int index;
        public final TestModel testFinishState;

        public OpenTaskCommand(int index, TestModel testFinishState) {
            // The tag is openTaskScreen while apply calls openTestScreen; tags only group commands
            // in the queue. Under SkipStrategy this command is never queued, so index and
            // testFinishState reach only views attached when openTestScreen runs.
            super("openTaskScreen", SkipStrategy.class);
            this.index = index;
            this.testFinishState = testFinishState;
        }

        @Override
        public void apply(DiagnosticView view) {
            view.openTestScreen(index, testFinishState);
        }
    }

    public final class ShowBannerCommand extends ViewCommand<DiagnosticView> {

        public final DiagnosticBannerModel banner;

        public ShowBannerCommand(DiagnosticBannerModel banner) {
            // Only the newest banner is kept for replay; see the hideBanner example above for how
            // it interleaves with hiding.
            super("showBanner", AddToEndSingleStrategy.class);
            this.banner = banner;
        }

        @Override
        public void apply(DiagnosticView view) {
            view.showBanner(banner);
        }
    }

    public final class ShowCodeCommand extends ViewCommand<DiagnosticView> {

        public final String code;

        public ShowCodeCommand(String code) {
            // Latest code wins. showCode("A") then showCode("B") with no view attached leaves one
            // command, and an attaching view sees only "B".
            super("showCode", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(DiagnosticView view) {
            view.showCode(code);
        }
    }

    public final class ShowAppDialogCommand extends ViewCommand<DiagnosticView> {

        public final int dialogType;

        public final String title;

        public final String text;

        /**
         * Callbacks receive the dialog fragment. Since SkipStrategy stores nothing, they are held
         * only for the direct call to the attached views.
         */
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;

        public final String positiveBtnLabel;

        public final String negativeBtnLabel;

        /**
         * Boxed, so null can be passed and reaches showAppDialog unchanged.
         */
        public final Boolean cancelable;

        public final String tag;

        public final boolean titleVisible;

        public final boolean buttonsVisible;

        public final boolean showClose;

        public ShowAppDialogCommand(int dialogType, String title, String text, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveBtnLabel, String negativeBtnLabel, Boolean cancelable, String tag, boolean titleVisible, boolean buttonsVisible, boolean showClose) {
            // A dialog requested while no view is attached is dropped, and a dialog already shown
            // is not shown again by replay.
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

        @Override
        public void apply(DiagnosticView view) {
            view.showAppDialog(dialogType, title, text, positiveAction, negativeAction, positiveBtnLabel, negativeBtnLabel, cancelable, tag, titleVisible, buttonsVisible, showClose);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<DiagnosticView> {

        public final boolean isLoading;

        public ShowLoadingCommand(boolean isLoading) {
            // If showLoading(true) then showLoading(false) are called while detached, only the
            // false command remains, so the attaching view receives just showLoading(false).
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(DiagnosticView view) {
            view.showLoading(isLoading);
        }
    }

    public final class ShowTaskListCommand extends ViewCommand<DiagnosticView> {

        public final List<ShortTaskInfo> taskList;

        public final boolean isFirstStart;

        public ShowTaskListCommand(List<ShortTaskInfo> taskList, boolean isFirstStart) {
            // Tag showTaskList for the showTasks call. The list and isFirstStart are replayed
            // exactly as recorded, so a view that reattaches after a call with isFirstStart true
            // receives true again.
            super("showTaskList", AddToEndSingleStrategy.class);
            this.taskList = taskList;
            this.isFirstStart = isFirstStart;
        }

        @Override
        public void apply(DiagnosticView view) {
            view.showTasks(taskList, isFirstStart);
        }
    }

    public final class ShowTestInfoCommand extends ViewCommand<DiagnosticView> {

        public final TestModel testModel;

        public ShowTestInfoCommand(TestModel testModel) {
            // Tag showTestInfo for showTestState; only the newest TestModel is replayed.
            super("showTestInfo", AddToEndSingleStrategy.class);
            this.testModel = testModel;
        }

        @Override
        public void apply(DiagnosticView view) {
            view.showTestState(testModel);
        }
    }

    public void changeButtonOnClick(@NotNull DiagnosticBannerModel banner) {
        ChangeButtonCommand command = new ChangeButtonCommand(banner);
        // beforeApply runs first so the strategy queues the command even when no view is attached.
        // Every method below follows this order.
        this.viewCommands.beforeApply(command);

        // Early return skips both the view loop and afterApply, leaving the command in the queue
        // for replay on attach.
        if (this.hasNotView()) {
            return;
        }

        // Attached views get the call directly, not through apply; with two views attached, each
        // receives it once.
        for (DiagnosticView view : this.views) {
            view.changeButtonOnClick(banner);
        }

        // afterApply lets the strategy clean up after delivery. For OneExecutionStateStrategy it
        // removes the command, and because the early return skips this step, an undelivered
        // one-shot command stays queued.
        this.viewCommands.afterApply(command);
    }

    public void hideBanner() {
        HideBannerCommand command = new HideBannerCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.hideBanner();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * With views attached, afterApply removes the command right after delivery. With none, it
     * stays queued and runs once on the next attach.
     */
    public void navigateToMainScreenForDeeplink(@NotNull String pageName) {
        NavigateToMainCommand command = new NavigateToMainCommand(pageName);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.navigateToMainScreenForDeeplink(pageName);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same steps, but SkipStrategy makes beforeApply store nothing, so with no view attached the
     * call has no effect.
     */
    public void onSuccessfullyFinished() {
        OnFinishedCommand command = new OnFinishedCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.onSuccessfullyFinished();
        }

        this.viewCommands.afterApply(command);
    }

    public void openAuthorizationScreen() {
        OpenAuthorizationCommand command = new OpenAuthorizationCommand();
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.openAuthorizationScreen();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Every attached view opens the uri, so two attached views open it twice; a detached call
     * opens it once on the next attach.
     */
    public void openLink(@NotNull String uri) {
        OpenLinkCommand command = new OpenLinkCommand(uri);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.openLink(uri);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * index is forwarded as given, with no range check here.
     */
    public void openTestScreen(int index, @NotNull TestModel testFinishState) {
        OpenTaskCommand command = new OpenTaskCommand(index, testFinishState);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.openTestScreen(index, testFinishState);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * All twelve arguments are forwarded in the same order as the command's fields, so the direct
     * call and any apply pass identical values.
     */
    public void showAppDialog(int dialogType, String title, String text, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveBtnLabel, String negativeBtnLabel, Boolean cancelable, String tag, boolean titleVisible, boolean buttonsVisible, boolean showClose) {
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogType, title, text, positiveAction, negativeAction, positiveBtnLabel, negativeBtnLabel, cancelable, tag, titleVisible, buttonsVisible, showClose);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.showAppDialog(dialogType, title, text, positiveAction, negativeAction, positiveBtnLabel, negativeBtnLabel, cancelable, tag, titleVisible, buttonsVisible, showClose);
        }

        this.viewCommands.afterApply(command);
    }

    public void showBanner(@NotNull DiagnosticBannerModel banner) {
        ShowBannerCommand command = new ShowBannerCommand(banner);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.showBanner(banner);
        }

        this.viewCommands.afterApply(command);
    }

    public void showCode(@NotNull String code) {
        ShowCodeCommand command = new ShowCodeCommand(code);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.showCode(code);
        }

        this.viewCommands.afterApply(command);
    }

    public void showLoading(boolean isLoading) {
        ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.showLoading(isLoading);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * An empty list is stored and forwarded like any other, and replaying it leaves the attaching
     * view with an empty task list.
     */
    public void showTasks(List<ShortTaskInfo> taskList, boolean isFirstStart) {
        ShowTaskListCommand command = new ShowTaskListCommand(taskList, isFirstStart);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.showTasks(taskList, isFirstStart);
        }

        this.viewCommands.afterApply(command);
    }

    public void showTestState(@NotNull TestModel testModel) {
        ShowTestInfoCommand command = new ShowTestInfoCommand(testModel);
        this.viewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (DiagnosticView view : this.views) {
            view.showTestState(testModel);
        }

        this.viewCommands.afterApply(command);
    }


    /**
     * Same queue-then-deliver steps; under SkipStrategy a restart is never replayed to a view that
     * attaches afterwards.
     */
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

    /**
     * Package-private constructor, unlike the commands above, so it is built only from within this
     * package, here by restartMainScreen.
     */
    public class RestartMainScreenCommand extends ViewCommand<DiagnosticView> {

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
        // SkipStrategy, so a deep link that arrives with no view attached is not routed later.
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
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Shown only on views attached now; a reattached view does not see the blocked dialog again.
     */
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
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * The title goes straight to attached views; with none attached the reset dialog is dropped.
     */
    @Override
    public void showResetTestDialog(String title) {
        ShowResetTestDialogCommand command = new ShowResetTestDialogCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticView view : views) {
            view.showResetTestDialog(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the title only for the direct call, since SkipStrategy never queues it.
     */
    public class ShowResetTestDialogCommand extends ViewCommand<DiagnosticView> {
        public final String title;

        ShowResetTestDialogCommand(String title) {
            super("showResetTestDialog", SkipStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(DiagnosticView mvpView) {
            mvpView.showResetTestDialog(this.title);
        }
    }
}
