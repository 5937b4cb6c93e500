/*
 * Buffers calls made on a TaskView and forwards each to every attached view through Moxy's
 * viewCommands queue. Each method builds a ViewCommand holding its arguments and hands it to
 * beforeApply. It returns early when no view is attached, otherwise calls the same method on each
 * view, then calls afterApply. Every command here uses SkipStrategy except showLoading, which uses
 * AddToEndSingleStrategy, so the loading flag is the only state a newly attached view receives on
 * replay.
 */
package app.ui.task;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.base.BaseBindingDialogFragment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.ixviza.androidapp.model.domain.learning.test.TestModel;

/**
 * @see TaskView
 */
public final class TaskViewState extends MvpViewState<TaskView> implements TaskView {

  /**
   * Holds the test and its number for one delivery. With SkipStrategy, a task issued while no view
   * is attached is not shown later.
   */
  public final class ShowNextTaskCommand extends ViewCommand<TaskView> {

    public final TestModel test;

    public final int taskNumber;

    public ShowNextTaskCommand(TestModel test, int taskNumber) {
      super("showNextTask", SkipStrategy.class);
      this.test = test;
      this.taskNumber = taskNumber;
    }

    @Override public void apply(TaskView mvpView) {
      mvpView.showNextTask(this.test, this.taskNumber);
    }
  }

  /**
   * beforeApply comes first so the strategy sees every command, even one issued with no view
   * attached.
   */
  @Override public void showNextTask(TestModel test, int taskNumber) {
    ShowNextTaskCommand command = new ShowNextTaskCommand(test, taskNumber);
    viewCommands.beforeApply(command);

    // No attached view means the call ends here and afterApply is skipped.
    if (hasNotView()) return;

    for (TaskView v : this.views) {
      v.showNextTask(test, taskNumber);
    }

    viewCommands.afterApply(command);
  }

  /**
   * success and total pass through unchanged. For example, 7 and 10 reach showConfirmFinishDialog
   * as 7 and 10, and no range check happens here.
   */
  public final class ShowConfirmFinishDialogCommand extends ViewCommand<TaskView> {

    public final int success;

    public final int total;

    public ShowConfirmFinishDialogCommand(int success, int total) {
      super("showConfirmFinishDialog", SkipStrategy.class);
      this.success = success;
      this.total = total;
    }

    @Override public void apply(TaskView mvpView) {
      mvpView.showConfirmFinishDialog(this.success, this.total);
    }
  }

  /**
   * Forwards the counts to each attached view in the order the views are held.
   */
  @Override public void showConfirmFinishDialog(int success, int total) {
    ShowConfirmFinishDialogCommand command = new ShowConfirmFinishDialogCommand(success, total);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TaskView v : this.views) {
      v.showConfirmFinishDialog(success, total);
    }

    viewCommands.afterApply(command);
  }

  /**
   * The tag names openAuthorizationScreen, which is the method apply calls, and SkipStrategy sends
   * it only to views attached at call time.
   */
  public final class OpenAuthorizationCommand extends ViewCommand<TaskView> {

    public OpenAuthorizationCommand() {
      super("openAuthorizationScreen", SkipStrategy.class);
    }

    @Override public void apply(TaskView mvpView) {
      mvpView.openAuthorizationScreen();
    }
  }

  @Override public void openAuthorizationScreen() {
    OpenAuthorizationCommand command = new OpenAuthorizationCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TaskView v : this.views) {
      v.openAuthorizationScreen();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Captures all twelve showAppDialog arguments so apply can pass them back in the same order.
   */
  public final class ShowAppDialogCommand extends ViewCommand<TaskView> {

    public final int dialogId;

    public final String title;

    public final String message;

    public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback;

    public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback;

    public final String positiveText;

    public final String negativeText;

    /**
     * Boxed, so it may be null. It is stored next to the primitive cancellable, and both are
     * forwarded unchanged.
     */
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
      // With SkipStrategy, a dialog requested with no view attached is lost rather than queued.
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

    @Override public void apply(TaskView mvpView) {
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
    // The command is built from the same values that are forwarded to the views below, so the live
    // call and any replay agree.
    ShowAppDialogCommand command =
        new ShowAppDialogCommand(dialogId, title, message, positiveCallback, negativeCallback,
            positiveText, negativeText, cancelable, tag, cancellable, showProgress, fullscreen);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TaskView v : this.views) {
      v.showAppDialog(dialogId, title, message, positiveCallback, negativeCallback, positiveText,
          negativeText, cancelable, tag, cancellable, showProgress, fullscreen);
    }

    viewCommands.afterApply(command);
  }

  /**
   * Signals that the finish completed. It carries no data, and apply only calls onFinishSuccess.
   */
  public final class OnFinishSuccessCommand extends ViewCommand<TaskView> {

    public OnFinishSuccessCommand() {
      super("onFinishSuccess", SkipStrategy.class);
    }

    @Override public void apply(TaskView mvpView) {
      mvpView.onFinishSuccess();
    }
  }

  /**
   * Same steps as the other commands, and SkipStrategy keeps a recreated view from reacting to a
   * finish twice.
   */
  @Override public void onFinishSuccess() {
    OnFinishSuccessCommand command = new OnFinishSuccessCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (TaskView v : this.views) {
      v.onFinishSuccess();
    }

    viewCommands.afterApply(command);
  }

    /**
     * Restart requests are not stored, so only views attached at call time restart.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Package-private constructor. apply re-issues the restart on one view.
     */
    public class RestartMainScreenCommand extends ViewCommand<TaskView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(TaskView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * This is the one method here that a reattached view sees again, because its command uses
     * AddToEndSingleStrategy.
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest loading command is kept. For example, true and then false leaves just false
     * to replay, and the field is named show rather than loading.
     */
    public class ShowLoadingCommand extends ViewCommand<TaskView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TaskView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * The link reaches each attached view as given, with no null check here.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the link so apply can pass the same string to one view.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<TaskView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TaskView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Nothing is captured. The blocked dialog appears only on views attached at call time.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<TaskView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(TaskView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Passes the link through to each attached view unchanged.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaskView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the link for apply. SkipStrategy means it is never replayed to a later view.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<TaskView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TaskView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
