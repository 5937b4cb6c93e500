/*
 * Buffers calls made on a SubmitView so Moxy can forward them to every attached view and replay
 * some of them to views that attach later. Each view method wraps its arguments in a ViewCommand
 * and passes it to viewCommands.beforeApply. It returns early when no view is attached, otherwise
 * calls the same method on each attached view, and then calls afterApply. A command's apply
 * repeats the call on one view during replay, and the strategy class given to its constructor
 * decides whether the command is kept for that.
 */
package app.rate.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.base.BaseBindingDialogFragment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * @see SubmitView
 */
public final class SubmitViewState extends MvpViewState<SubmitView> implements SubmitView {

  /**
   * Carries the enabled flag so the button state can be replayed. AddToEndSingleStrategy keeps
   * only the newest one, so after calls with true and then false, a reattached view receives only
   * false.
   */
  public final class SetSubmitBtnEnabledCommand extends ViewCommand<SubmitView> {

    public final boolean enabled;

    public SetSubmitBtnEnabledCommand(boolean enabled) {
      super("setSubmitBtnEnabled", AddToEndSingleStrategy.class);
      this.enabled = enabled;
    }

    @Override public void apply(SubmitView mvpView) {
      mvpView.setSubmitBtnEnabled(this.enabled);
    }
  }

  @Override public void setSubmitBtnEnabled(boolean enabled) {
    SetSubmitBtnEnabledCommand command = new SetSubmitBtnEnabledCommand(enabled);
    // beforeApply runs before the view check so the strategy can record the command even when no
    // view is attached. For this command, the latest value then waits for the next view.
    viewCommands.beforeApply(command);

    // With no attached view the method stops here, so nothing is shown now and afterApply is not
    // reached.
    if (hasNotView()) return;

    for (SubmitView v : this.views) {
      v.setSubmitBtnEnabled(enabled);
    }

    // afterApply lets the strategy act only after every attached view has received the call.
    viewCommands.afterApply(command);
  }

  /**
   * SkipStrategy means close is never stored, so a view that attaches after the call is not closed
   * by a replay.
   */
  public final class CloseCommand extends ViewCommand<SubmitView> {

    public CloseCommand() {
      super("close", SkipStrategy.class);
    }

    @Override public void apply(SubmitView mvpView) {
      mvpView.close();
    }
  }

  @Override public void close() {
    CloseCommand command = new CloseCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SubmitView v : this.views) {
      v.close();
    }

    viewCommands.afterApply(command);
  }

  /**
   * AddToEndSingleStrategy keeps the latest success command, so a view recreated after success is
   * shown the success state again.
   */
  public final class ShowSuccessCommand extends ViewCommand<SubmitView> {

    public ShowSuccessCommand() {
      super("showSuccess", AddToEndSingleStrategy.class);
    }

    @Override public void apply(SubmitView mvpView) {
      mvpView.showSuccess();
    }
  }

  /**
   * The same steps as setSubmitBtnEnabled, with no arguments to capture.
   */
  @Override public void showSuccess() {
    ShowSuccessCommand command = new ShowSuccessCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SubmitView v : this.views) {
      v.showSuccess();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The tag differs from the class name, but apply calls openAuthorizationScreen, and SkipStrategy
   * limits it to views attached at call time.
   */
  public final class OpenAuthorizationCommand extends ViewCommand<SubmitView> {

    public OpenAuthorizationCommand() {
      super("openAuthorizationScreen", SkipStrategy.class);
    }

    @Override public void apply(SubmitView mvpView) {
      mvpView.openAuthorizationScreen();
    }
  }

  @Override public void openAuthorizationScreen() {
    OpenAuthorizationCommand command = new OpenAuthorizationCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SubmitView v : this.views) {
      v.openAuthorizationScreen();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Holds all twelve showAppDialog arguments so apply can replay them in the same order. The boxed
   * cancelable, which may be null, and the primitive cancellable are both carried through
   * unchanged.
   */
  public final class ShowAppDialogCommand extends ViewCommand<SubmitView> {

    public final int dialogId;

    public final String title;

    public final String message;

    /**
     * Callbacks take the dialog fragment and return Unit, which matches a Kotlin lambda of type
     * (BaseBindingDialogFragment) -> Unit.
     */
    public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback;

    public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback;

    public final String positiveText;

    public final String negativeText;

    public final Boolean cancelable;

    public final String tag;

    public final boolean cancellable;

    public final boolean showProgress;

    public final boolean fullscreen;

    public ShowAppDialogCommand(int dialogId, String title, String message,
        Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback,
        Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback,
        String positiveText, String negativeText, Boolean cancelable,
        String tag, boolean cancellable, boolean showProgress, boolean fullscreen) {
      // With SkipStrategy, a dialog requested while no view is attached is dropped rather than
      // shown later.
      super("showAppDialog", SkipStrategy.class);
      this.dialogId = dialogId;
      this.title = title;
      this.message = message;
      this.positiveCallback = positiveCallback;
      this.negativeCallback = negativeCallback;
      this.positiveText = positiveText;
      this.negativeText = negativeText;
      this.cancelable = cancelable;
      this.tag = tag;
      this.cancellable = cancellable;
      this.showProgress = showProgress;
      this.fullscreen = fullscreen;
    }

    @Override public void apply(SubmitView mvpView) {
      mvpView.showAppDialog(this.dialogId, this.title, this.message, this.positiveCallback,
          this.negativeCallback, this.positiveText, this.negativeText, this.cancelable, this.tag,
          this.cancellable, this.showProgress, this.fullscreen);
    }
  }

  @Override public void showAppDialog(int dialogId, String title, String message,
      Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback,
      Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback,
      String positiveText, String negativeText, Boolean cancelable,
      String tag, boolean cancellable, boolean showProgress, boolean fullscreen) {
    // The command is built from the same arguments that are forwarded below, so the live call and
    // any replay see identical values.
    ShowAppDialogCommand command =
        new ShowAppDialogCommand(dialogId, title, message, positiveCallback, negativeCallback,
            positiveText, negativeText, cancelable, tag, cancellable, showProgress, fullscreen);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SubmitView v : this.views) {
      v.showAppDialog(dialogId, title, message, positiveCallback, negativeCallback, positiveText,
          negativeText, cancelable, tag, cancellable, showProgress, fullscreen);
    }

    viewCommands.afterApply(command);
  }

  /**
   * showLoading is stored with AddToEndSingleStrategy, so only the last flag survives. For
   * example, true followed by false replays just false to a reattached view.
   */
  public final class ShowLoadingCommand extends ViewCommand<SubmitView> {

    public final boolean loading;

    public ShowLoadingCommand(boolean loading) {
      super("showLoading", AddToEndSingleStrategy.class);
      this.loading = loading;
    }

    @Override public void apply(SubmitView mvpView) {
      mvpView.showLoading(this.loading);
    }
  }

  @Override public void showLoading(boolean loading) {
    ShowLoadingCommand command = new ShowLoadingCommand(loading);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (SubmitView v : this.views) {
      v.showLoading(loading);
    }

    viewCommands.afterApply(command);
  }

    /**
     * This method and the three that follow use the same buffer-then-forward steps, each with
     * SkipStrategy, so none of them is replayed.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubmitView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Package-private constructor, so only code in this package creates it. apply re-issues the
     * restart on a single view.
     */
    public class RestartMainScreenCommand extends ViewCommand<SubmitView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(SubmitView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // The link is passed to each view as given. Null is not checked here.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubmitView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the link so apply can hand the same string to one view.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<SubmitView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SubmitView mvpView) {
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

        for (SubmitView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no data. apply only calls showBlockedDialog on the given view.
     */
    public class ShowBlockedDialogCommand extends ViewCommand<SubmitView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(SubmitView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Same pattern as routeByDeepLink, but it targets navigateToMainScreenForDeeplink with the
        // link unchanged.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubmitView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Its tag and SkipStrategy match the other link commands, so the navigation happens at most
     * once, for views attached at call time.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<SubmitView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SubmitView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
