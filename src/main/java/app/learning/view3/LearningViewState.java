/*
 * Moxy view state that stands between the presenter and any attached LearningView instances. Each
 * view method wraps its arguments in a ViewCommand subclass and lets the command queue record it
 * according to that command's strategy. If views are attached, it then calls the same method on
 * each of them directly and lets the queue finish its bookkeeping. Queued commands are later
 * replayed through their apply methods to views that attach or reattach, so state set while no
 * screen was present still reaches it.
 */
package app.learning.view3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.base.BaseBindingDialogFragment;

import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import java.util.Iterator;

public final class LearningViewState extends MvpViewState<LearningView> implements LearningView {


    /**
     * The command classes are inner, not static, so each holds a reference to this view state. The
     * tag string and strategy class passed to the super constructor decide how the queue treats
     * the command; AddToEndSingleStrategy drops any earlier command with the same tag, so only the
     * latest initialize call is kept for replay.
     */
    public final class InitializeCommand extends ViewCommand<LearningView> {
        public final boolean adsLicense;
        public final boolean ltCharts;
        public final Subject subject;
        public final boolean ticketsAvailable;
        public final Topic topic;

        public InitializeCommand(@NotNull Topic topic, @NotNull Subject subject, boolean ltCharts, boolean ticketsAvailable, boolean adsLicense) {
            super("initialize", AddToEndSingleStrategy.class);
            this.topic = topic;
            this.subject = subject;
            this.ltCharts = ltCharts;
            this.ticketsAvailable = ticketsAvailable;
            this.adsLicense = adsLicense;
        }

        /**
         * Replays the captured arguments in the interface's parameter order; three booleans sit
         * side by side here, so swapping two of them would still compile.
         */
        @Override
        public final void apply(@NotNull LearningView learningView) {
            learningView.initialize(this.topic, this.subject, this.ltCharts, this.ticketsAvailable, this.adsLicense);
        }
    }

    public final class OpenTestCommand extends ViewCommand<LearningView> {
        public final Subject subject;
        public final String testId;

        public OpenTestCommand(@NotNull Subject subject, @NotNull String testId) {
            // SkipStrategy keeps nothing in the queue, so a test opens only on views attached at
            // the moment of the call and never again after reattachment.
            super("openTestScreen", SkipStrategy.class);
            this.subject = subject;
            this.testId = testId;
        }

        @Override
        public final void apply(@NotNull LearningView learningView) {
            learningView.openTestScreen(this.subject, this.testId);
        }
    }

    /**
     * Only the latest visibility flag is kept for replay, so a reattached view sees the final
     * state rather than every toggle.
     */
    public final class SetTasksBtnVisibleCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public SetTasksBtnVisibleCommand(boolean visible) {
            super("setTasksBtnVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(@NotNull LearningView learningView) {
            learningView.setTasksBtnVisible(this.visible);
        }
    }

    public final class OpenAuthorizationCommand extends ViewCommand<LearningView> {
        public OpenAuthorizationCommand() {
            // Skipped like openTestScreen, so navigation to authorization is never replayed.
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(@NotNull LearningView learningView) {
            learningView.openAuthorizationScreen();
        }
    }

    public final class ShowAppDialogCommand extends ViewCommand<LearningView> {
        /**
         * Boxed, so a null can be forwarded to the view unchanged, unlike the three primitive
         * flags below.
         */
        public final Boolean cancelable;
        public final boolean dismissOnBack;
        public final boolean dismissOnTouch;
        public final boolean hasCloseButton;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String negativeLabel;
        public final String note;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final String positiveLabel;
        public final String message;
        public final String title;
        public final int titleResId;

        public ShowAppDialogCommand(int titleResId, String title, @Nullable String message, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, @Nullable String positiveLabel, @Nullable String negativeLabel, @Nullable Boolean cancelable, @Nullable String note, boolean dismissOnTouch, boolean dismissOnBack, boolean hasCloseButton) {
            // Under SkipStrategy a dialog requested while no view is attached is dropped, and the
            // queue does not keep the captured callbacks.
            super("showAppDialog", SkipStrategy.class);
            this.titleResId = titleResId;
            this.title = title;
            this.message = message;
            this.positiveAction = positiveAction;
            this.negativeAction = negativeAction;
            this.positiveLabel = positiveLabel;
            this.negativeLabel = negativeLabel;
            this.cancelable = cancelable;
            this.note = note;
            this.dismissOnTouch = dismissOnTouch;
            this.dismissOnBack = dismissOnBack;
            this.hasCloseButton = hasCloseButton;
        }

        @Override
        public final void apply(@NotNull LearningView learningView) {
            learningView.showAppDialog(this.titleResId, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveLabel, this.negativeLabel, this.cancelable, this.note, this.dismissOnTouch, this.dismissOnBack, this.hasCloseButton);
        }
    }

    public final class ShowBlockedDialogCommand extends ViewCommand<LearningView> {
        public ShowBlockedDialogCommand() {
            // Unlike showAppDialog, this command stays queued, so the blocked dialog is shown
            // again whenever a view attaches, with only one such command kept.
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(@NotNull LearningView learningView) {
            learningView.showBlockedDialog();
        }
    }

    public final class SetTasksBtnLockedCommand extends ViewCommand<LearningView> {
        public final boolean locked;

        public SetTasksBtnLockedCommand(boolean locked) {
            super("setTasksBtnLocked", AddToEndSingleStrategy.class);
            this.locked = locked;
        }

        @Override
        public final void apply(@NotNull LearningView learningView) {
            learningView.setTasksBtnLocked(this.locked);
        }
    }

    @Override
    public final void initialize(@NotNull Topic topic, @NotNull Subject subject, boolean ltCharts, boolean ticketsAvailable, boolean adsLicense) {
        InitializeCommand initializeCommand = new InitializeCommand(topic, subject, ltCharts, ticketsAvailable, adsLicense);
        // beforeApply has to run before the early return, because it is what stores the command
        // for views that attach later.
        this.viewCommands.beforeApply(initializeCommand);
        // With no view attached, the presenter's call ends here; the view receives it only when
        // the queue replays it on attach.
        if (hasNotView()) return;

        // Attached views are called directly rather than through the command's apply; both routes
        // end in the same interface method.
        for (LearningView learningView : this.views) {
            learningView.initialize(topic, subject, ltCharts, ticketsAvailable, adsLicense);
        }

        // afterApply runs only when the call went through to the attached views, and it lets the
        // strategy update the queue after delivery.
        this.viewCommands.afterApply(initializeCommand);
    }

    @Override
    public final void openTestScreen(@NotNull Subject subject, @NotNull String testId) {
        OpenTestCommand openTestCommand = new OpenTestCommand(subject, testId);
        this.viewCommands.beforeApply(openTestCommand);
        // Because SkipStrategy did not store the command, returning here with no view means this
        // call never opens the test screen.
        if (hasNotView()) return;

        for (LearningView learningView : this.views) {
            learningView.openTestScreen(subject, testId);
        }

        this.viewCommands.afterApply(openTestCommand);
    }

    @Override
    public final void setTasksBtnVisible(boolean visible) {
        SetTasksBtnVisibleCommand setTasksBtnVisibleCommand = new SetTasksBtnVisibleCommand(visible);
        this.viewCommands.beforeApply(setTasksBtnVisibleCommand);
        if (hasNotView()) return;

        for (LearningView learningView : this.views) {
            learningView.setTasksBtnVisible(visible);
        }

        this.viewCommands.afterApply(setTasksBtnVisibleCommand);
    }

    @Override
    public final void openAuthorizationScreen() {
        OpenAuthorizationCommand openAuthorizationCommand = new OpenAuthorizationCommand();
        this.viewCommands.beforeApply(openAuthorizationCommand);
        if (hasNotView()) return;
        for (LearningView learningView : this.views) {
            learningView.openAuthorizationScreen();
        }
        this.viewCommands.afterApply(openAuthorizationCommand);
    }

    /**
     * All twelve arguments go straight to each view, and the nulls the annotations allow are
     * forwarded as they are.
     */
    @Override
    public final void showAppDialog(int titleResId, String title, @Nullable String message, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, @Nullable String positiveLabel, @Nullable String negativeLabel, @Nullable Boolean cancelable, @Nullable String note, boolean dismissOnTouch, boolean dismissOnBack, boolean hasCloseButton) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(titleResId, title, message, positiveAction, negativeAction, positiveLabel, negativeLabel, cancelable, note, dismissOnTouch, dismissOnBack, hasCloseButton);
        this.viewCommands.beforeApply(showAppDialogCommand);
        if (hasNotView()) return;

        for (LearningView learningView : this.views) {
            learningView.showAppDialog(titleResId, title, message, positiveAction, negativeAction, positiveLabel, negativeLabel, cancelable, note, dismissOnTouch, dismissOnBack, hasCloseButton);
        }

        this.viewCommands.afterApply(showAppDialogCommand);
    }

    @Override
    public final void showBlockedDialog() {
        ShowBlockedDialogCommand showBlockedDialogCommand = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(showBlockedDialogCommand);
        if (hasNotView()) return;

        for (LearningView learningView : this.views) {
            learningView.showBlockedDialog();
        }

        this.viewCommands.afterApply(showBlockedDialogCommand);
    }

    @Override
    public final void setTasksBtnLocked(boolean locked) {
        SetTasksBtnLockedCommand setTasksBtnLockedCommand = new SetTasksBtnLockedCommand(locked);
        this.viewCommands.beforeApply(setTasksBtnLockedCommand);
        // The locked state has its own tag, separate from visibility, so replay restores both
        // flags independently.
        if (hasNotView()) return;

        for (LearningView learningView : this.views) {
            learningView.setTasksBtnLocked(locked);
        }

        this.viewCommands.afterApply(setTasksBtnLockedCommand);
    }

    /**
     * Same flow as the other methods, written with an explicit iterator; the restart is skipped
     * and never replayed.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<LearningView> {

        /**
         * Package-private constructor, so only code in this package creates these commands.
         */
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Under AddToEndSingleStrategy the latest flag is kept, so a view attaching during a load
        // is told whether loading should be shown.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<LearningView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * Sent through a OneExecutionStateStrategy command, which waits in the queue while no view is
     * attached and is removed after delivery, so the link is routed once.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<LearningView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            // The link is stored in the command so that a view attaching later can still route it
            // on replay.
            super("routeByDeepLink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Unlike routeByDeepLink, this command uses AddToEndSingleStrategy and stays queued, so each
     * later attachment replays the navigation with the most recent link.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<LearningView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
