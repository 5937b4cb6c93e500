/*
 * Moxy view state for PlayerView2. Each method wraps its arguments in a ViewCommand and hands it
 * to viewCommands.beforeApply, where the command's strategy decides whether it is kept for replay.
 * The method then forwards the call to every attached view and finally calls afterApply. Player,
 * keep-screen-on, mute and loading use AddToEndSingle, so only the latest of each kind stays
 * queued. Dialogs, authorization, restart, deep links and the blocked dialog use Skip and are
 * never stored. The two video-location results use OneExecution: they wait in the queue until one
 * delivery, then are removed.
 */
package app.ui.misc;

import app.ui.base.BaseBindingDialogFragment;

import app.video.VideoSourceModel;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * views may hold several attached PlayerView2 instances, and each loop calls all of them with the
 * same arguments. viewCommands is the single replay queue shared by every method here.
 */
public final class PlayerViewState extends MvpViewState<PlayerView2> implements PlayerView2 {

    @Override
    public void setPlayer(ExoPlayer player) {
        SetPlayerCommand setPlayerCommand = new SetPlayerCommand(player);
        // Runs before the attached-view check so the command is queued even when no view exists. A
        // view that attaches later still receives the latest player; moving this below the return
        // would lose it.
        viewCommands.beforeApply(setPlayerCommand);

        // With no view attached, the call ends here and afterApply is skipped. Only what
        // beforeApply stored can reach a view later.
        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.setPlayer(player);
        }

        // For AddToEndSingle, afterApply removes nothing, so the command stays queued and a view
        // that attaches again gets the same player once more.
        viewCommands.afterApply(setPlayerCommand);
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        // Example: setKeepScreenOn(true) then setKeepScreenOn(false) with no view attached leaves
        // only the false command queued. AddToEndSingle drops the earlier command of the same
        // kind.
        SetKeepScreenOnCommand setKeepScreenOnCommand = new SetKeepScreenOnCommand(keepScreenOn);
        viewCommands.beforeApply(setKeepScreenOnCommand);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.setKeepScreenOn(keepScreenOn);
        }

        viewCommands.afterApply(setKeepScreenOnCommand);
    }

    /**
     * Skip strategy: beforeApply keeps nothing, so a call made while no view is attached is lost
     * rather than replayed.
     */
    @Override
    public void openAuthorizationScreen() {
        OpenAuthorizationCommand openAuthorizationCommand = new OpenAuthorizationCommand();
        viewCommands.beforeApply(openAuthorizationCommand);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.openAuthorizationScreen();
        }

        viewCommands.afterApply(openAuthorizationCommand);
    }

    @Override
    public void setMuteButtonState(boolean muted) {
        // Toggling mute several times while detached replays only the last state, for the same
        // reason as keep-screen-on.
        SetMuteButtonStateCommand setMuteButtonStateCommand = new SetMuteButtonStateCommand(muted);
        viewCommands.beforeApply(setMuteButtonStateCommand);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.setMuteButtonState(muted);
        }

        viewCommands.afterApply(setMuteButtonStateCommand);
    }

    /**
     * The twelve arguments go into the command in the same order they are forwarded. Some fields
     * are renamed: requestCode becomes dialogId and callbackDismiss becomes dismissible. When
     * adding a parameter, keep the constructor call, the loop call and the command's apply
     * aligned.
     */
    @Override
    public void showAppDialog(int requestCode, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegativeAction, String positiveActionText, String negativeActionText, Boolean cancelable, String neutralActionText, boolean callbackDismiss, boolean onTouchOutsideCancel, boolean isFullScreen) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(requestCode, title, message, onPositiveAction, onNegativeAction, positiveActionText, negativeActionText, cancelable, neutralActionText, callbackDismiss, onTouchOutsideCancel, isFullScreen);
        viewCommands.beforeApply(showAppDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.showAppDialog(requestCode, title, message, onPositiveAction, onNegativeAction, positiveActionText, negativeActionText, cancelable, neutralActionText, callbackDismiss, onTouchOutsideCancel, isFullScreen);
        }

        viewCommands.afterApply(showAppDialogCommand);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // AddToEndSingle example: showLoading(true) then showLoading(false) before any view
        // attaches queues only false, so the new view does not see loading switched on.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(isLoading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.showLoading(isLoading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * apply casts the raw MvpView to PlayerView2. It is how a command is re-run on a view from the
     * queue, while the methods above call views directly.
     */
    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((PlayerView2) view).openAuthorizationScreen();
        }
    }

    /**
     * Holds every dialog argument so apply can repeat the exact call. The two Function1 fields
     * keep references to the caller's callbacks for as long as the command object lives.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int dialogId;
        public final boolean dismissible;
        public final boolean cancelOnTouchOutside;
        public final boolean fullscreen;
        /**
         * A boxed Boolean that may be null. It is passed through unchanged, not defaulted.
         */
        public final Boolean cancelable;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative;
        public final String message;
        public final String title;
        public final String positiveText;
        public final String negativeText;
        public final String neutralText;

        public ShowAppDialogCommand(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveText, String negativeText, Boolean cancelable, String neutralText, boolean dismissible, boolean cancelOnTouchOutside, boolean fullscreen) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogId = dialogId;
            this.title = title;
            this.message = message;
            this.onPositive = onPositive;
            this.onNegative = onNegative;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.neutralText = neutralText;
            this.dismissible = dismissible;
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            this.fullscreen = fullscreen;

        }

        @Override
        public void apply(MvpView view) {
            ((PlayerView2) view).showAppDialog(this.dialogId, this.title, this.message, this.onPositive, this.onNegative, this.positiveText, this.negativeText, this.cancelable, this.neutralText, this.dismissible, this.cancelOnTouchOutside, this.fullscreen);
        }
    }

    /**
     * visible stores the isLoading argument under another name, and apply hands it back to
     * showLoading.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean visible;

        public ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = isLoading;
        }

        @Override
        public void apply(MvpView view) {
            ((PlayerView2) view).showLoading(this.visible);
        }
    }

    public final class SetKeepScreenOnCommand extends ViewCommand {
        public final boolean keepScreenOn;

        public SetKeepScreenOnCommand(boolean keepScreenOn) {
            super("setKeepScreenOn", AddToEndSingleStrategy.class);
            this.keepScreenOn = keepScreenOn;
        }

        @Override
        public void apply(MvpView view) {
            ((PlayerView2) view).setKeepScreenOn(this.keepScreenOn);
        }
    }

    /**
     * Keeps a reference to the ExoPlayer while the command stays queued, so the player is held at
     * least until a later setPlayer replaces the command.
     */
    public final class SetPlayerCommand extends ViewCommand {
        public final ExoPlayer player;

        public SetPlayerCommand(ExoPlayer player) {
            // The AddToEndSingle strategy given here is what makes a newer player command displace
            // an older queued one.
            super("setPlayer", AddToEndSingleStrategy.class);
            this.player = player;
        }

        @Override
        public void apply(MvpView view) {
            ((PlayerView2) view).setPlayer(this.player);
        }
    }

    public final class SetMuteButtonStateCommand extends ViewCommand {
        public final boolean muted;

        public SetMuteButtonStateCommand(boolean muted) {
            super("setMuteButtonState", AddToEndSingleStrategy.class);
            this.muted = muted;
        }

        @Override
        public void apply(MvpView view) {
            ((PlayerView2) view).setMuteButtonState(this.muted);
        }
    }

    /**
     * Same flow as the methods above. The command is typed ViewCommand<PlayerView2>, so its apply
     * needs no cast.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The constructor is package-private, so only code in app.ui.misc can create this command.
     */
    public class RestartMainScreenCommand extends ViewCommand<PlayerView2> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * The link string reaches each view unchanged. Because of the Skip strategy, a link that
     * arrives with no view attached is dropped.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<PlayerView2> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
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

        for (PlayerView2 view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<PlayerView2> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Like routeByDeepLink, it forwards the link unchanged and stores nothing, so it only has an
     * effect while a view is attached.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<PlayerView2> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }

    /**
     * OneExecution: with no view attached, the command waits in the queue, and the next view to
     * attach receives it once. Once delivered, the command is removed, so a later re-attach does
     * not hand the same source over again.
     */
    @Override
    public void onVideoLocationGot(VideoSourceModel videoSource) {
        OnVideoLocationGotCommand command = new OnVideoLocationGotCommand(videoSource);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.onVideoLocationGot(videoSource);
        }

        // afterApply removes the OneExecution command after delivery. The early return above skips
        // this step, which is what keeps an undelivered result queued.
        viewCommands.afterApply(command);
    }

    public class OnVideoLocationGotCommand extends ViewCommand<PlayerView2> {
        public final VideoSourceModel videoSource;

        OnVideoLocationGotCommand(VideoSourceModel videoSource) {
            super("onVideoLocationGot", OneExecutionStateStrategy.class);
            this.videoSource = videoSource;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.onVideoLocationGot(videoSource);
        }
    }

    /**
     * Same one-time delivery as onVideoLocationGot. The Throwable stays referenced for as long as
     * the command waits undelivered.
     */
    @Override
    public void onVideoLocationError(Throwable error) {
        OnVideoLocationErrorCommand command = new OnVideoLocationErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.onVideoLocationError(error);
        }

        viewCommands.afterApply(command);
    }

    public class OnVideoLocationErrorCommand extends ViewCommand<PlayerView2> {
        public final Throwable error;

        OnVideoLocationErrorCommand(Throwable error) {
            // The OneExecution strategy passed here decides how this command is queued. It matches
            // the annotation on PlayerView2.onVideoLocationError.
            super("onVideoLocationError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.onVideoLocationError(error);
        }
    }
}
