/*
 * Records and forwards every TestView call through the Moxy MVP library. Each override wraps its
 * arguments in a ViewCommand, hands it to the shared viewCommands queue, then calls the same
 * method on each attached view. The strategy passed to the command's constructor decides what the
 * queue keeps. AddToEndSingleStrategy keeps only the latest command of that type, and it is
 * replayed to a view attached later. SkipStrategy stores nothing, so navigation, most dialogs and
 * deep links reach only the views attached at call time. Each command's apply method repeats its
 * call on one view during that replay.
 */
package app.test.view;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel;
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo;
import ru.ixviza.androidapp.model.domain.learning.test.TestModel;

public final class TestViewState extends MvpViewState<TestView> implements TestView {
   /**
    * Holds the task list and the hasMore flag. Under AddToEndSingleStrategy a newer showTasks call
    * replaces the queued one, so a view attached later sees only the newest list, not every
    * earlier call in order.
    */
   public final class ShowTaskListCommand extends ViewCommand<TestView> {
      public final List<ShortTaskInfo> tasks;
      public final boolean hasMore;

      public ShowTaskListCommand(List<ShortTaskInfo> tasks, boolean hasMore) {
         super("showTaskList", AddToEndSingleStrategy.class);
         this.tasks = tasks;
         this.hasMore = hasMore;
      }

      @Override
      public final void apply(TestView view) {
         view.showTasks(tasks, hasMore);
      }
   }
   @Override
   public final void showTasks(List<ShortTaskInfo> tasks, boolean hasMore) {
      ShowTaskListCommand command = new ShowTaskListCommand(tasks, hasMore);
      // The command is queued before the no-view check on purpose. The stored command is what
      // reaches a view that attaches later, so returning first would lose the list.
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      // Each attached view gets the same list reference and flag; nothing is copied per view.
      for (TestView view : views) {
         view.showTasks(tasks, hasMore);
      }
      // Reached only when at least one view got the call directly; with no view attached the
      // method returns above and skips this step.
      viewCommands.afterApply(command);
   }

   /**
    * Under SkipStrategy the request is not stored. If openTestScreen is called while no view is
    * attached, it is lost rather than replayed.
    */
   public final class OpenTaskCommand extends ViewCommand<TestView> {
      public final int taskIndex;
      public final TestModel test;

      public OpenTaskCommand(int taskIndex, TestModel test) {
         super("openTaskScreen", SkipStrategy.class);
         this.taskIndex = taskIndex;
         this.test = test;
      }

      @Override
      public final void apply(TestView view) {
         view.openTestScreen(taskIndex, test);
      }
   }
   @Override
   public final void openTestScreen(int taskIndex, TestModel test) {
      // Example: openTestScreen(2, test) with two attached views calls openTestScreen(2, test) on
      // both, in the iteration order of views; with none attached, nothing runs and nothing is
      // kept.
      OpenTaskCommand command = new OpenTaskCommand(taskIndex, test);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (TestView view : views) {
         view.openTestScreen(taskIndex, test);
      }
      viewCommands.afterApply(command);
   }

   /**
    * Stored with AddToEndSingleStrategy, so only the latest test state is replayed to a view that
    * attaches later. Its tag "showTestInfo" differs from the method name showTestState.
    */
   public final class ShowTestInfoCommand extends ViewCommand<TestView> {
      public final TestModel test;

      public ShowTestInfoCommand(TestModel test) {
         super("showTestInfo", AddToEndSingleStrategy.class);
         this.test = test;
      }

      @Override
      public final void apply(TestView view) {
         view.showTestState(test);
      }
   }
   @Override
   public final void showTestState(TestModel test) {
      ShowTestInfoCommand command = new ShowTestInfoCommand(test);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (TestView view : views) {
         view.showTestState(test);
      }
      viewCommands.afterApply(command);
   }

   /**
    * Has no arguments and uses SkipStrategy, so repeated calls are not merged or queued; each
    * reaches only the views attached at that moment.
    */
   public final class OpenAuthorizationCommand extends ViewCommand<TestView> {
      public OpenAuthorizationCommand() {
         super("openAuthorizationScreen", SkipStrategy.class);
      }

      @Override
      public final void apply(TestView view) {
         view.openAuthorizationScreen();
      }
   }
   @Override
   public final void openAuthorizationScreen() {
      OpenAuthorizationCommand command = new OpenAuthorizationCommand();
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (TestView view : views) {
         view.openAuthorizationScreen();
      }
      viewCommands.afterApply(command);
   }

   /**
    * Unlike the other dialog commands in this class, this one uses AddToEndSingleStrategy. The
    * latest gift dialog request is kept and shown again to a view that attaches later, and a newer
    * gift replaces an older queued one.
    */
   public final class OpenTakeGiftDialogCommand extends ViewCommand<TestView> {
      public final GiftScreenTaskItemDataModel gift;

      public OpenTakeGiftDialogCommand(GiftScreenTaskItemDataModel gift) {
         super("openTakeGiftDialog", AddToEndSingleStrategy.class);
         this.gift = gift;
      }

      @Override
      public final void apply(TestView view) {
         view.openTakeGiftDialog(gift);
      }
   }
   @Override
   public final void openTakeGiftDialog(GiftScreenTaskItemDataModel gift) {
      OpenTakeGiftDialogCommand command = new OpenTakeGiftDialogCommand(gift);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (TestView view : views) {
         view.openTakeGiftDialog(gift);
      }
      viewCommands.afterApply(command);
   }

   /**
    * Carries all twelve showAppDialog arguments unchanged. The onPositive and onNegative callbacks
    * are held by reference until apply runs them through the view.
    */
   public final class ShowAppDialogCommand extends ViewCommand<TestView> {
      public final int dialogType;
      public final String title;
      public final String message;
      public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive;
      public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative;
      public final String positiveButton;
      public final String negativeButton;
      /**
       * Boxed Boolean, so null is a possible value, and it is passed to the view as is.
       */
      public final Boolean cancelable;
      public final String tag;
      public final boolean closeOnBack;
      public final boolean showIcon;
      public final boolean fullscreen;

      public ShowAppDialogCommand(int dialogType, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveButton, String negativeButton, Boolean cancelable, String tag, boolean closeOnBack, boolean showIcon, boolean fullscreen) {
         // Under SkipStrategy, a dialog requested while no view is attached is dropped, not shown
         // later.
         super("showAppDialog", SkipStrategy.class);
         this.dialogType = dialogType;
         this.title = title;
         this.message = message;
         this.onPositive = onPositive;
         this.onNegative = onNegative;
         this.positiveButton = positiveButton;
         this.negativeButton = negativeButton;
         this.cancelable = cancelable;
         this.tag = tag;
         this.closeOnBack = closeOnBack;
         this.showIcon = showIcon;
         this.fullscreen = fullscreen;
      }

      @Override
      public final void apply(TestView view) {
         view.showAppDialog(dialogType, title, message, onPositive, onNegative, positiveButton, negativeButton, cancelable, tag, closeOnBack, showIcon, fullscreen);
      }
   }
   @Override
   public final void showAppDialog(int dialogType, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveButton, String negativeButton, Boolean cancelable, String tag, boolean closeOnBack, boolean showIcon, boolean fullscreen) {
      // The argument order must match the command constructor and the view method exactly. Several
      // parameters share the types String and boolean, so a swap would still compile.
      ShowAppDialogCommand command = new ShowAppDialogCommand(dialogType, title, message, onPositive, onNegative, positiveButton, negativeButton, cancelable, tag, closeOnBack, showIcon, fullscreen);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (TestView view : views) {
         view.showAppDialog(dialogType, title, message, onPositive, onNegative, positiveButton, negativeButton, cancelable, tag, closeOnBack, showIcon, fullscreen);
      }
      viewCommands.afterApply(command);
   }

   /**
    * AddToEndSingleStrategy keeps only the last loading state. Calling showLoading(true) then
    * showLoading(false) while detached leaves just false to replay, so a returning view does not
    * get a stale loading state.
    */
   public final class ShowLoadingCommand extends ViewCommand<TestView> {
      public final boolean loading;

      public ShowLoadingCommand(boolean loading) {
         super("showLoading", AddToEndSingleStrategy.class);
         this.loading = loading;
      }

      @Override
      public final void apply(TestView view) {
         view.showLoading(loading);
      }
   }
   @Override
   public final void showLoading(boolean loading) {
      ShowLoadingCommand command = new ShowLoadingCommand(loading);
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (TestView view : views) {
         view.showLoading(loading);
      }
      viewCommands.afterApply(command);
   }

    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TestView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<TestView> {

        /**
         * The constructor is package-private, so only code in app.test.view can create this
         * command; the public commands above have public constructors.
         */
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(TestView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // The link string is stored in the command and forwarded unchanged; with SkipStrategy, a
        // link routed while no view is attached is not kept.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TestView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<TestView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TestView mvpView) {
            // Uses the stored link, not a fresh value, so a replayed command routes to the link
            // given at call time.
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // A plain one-shot call; under SkipStrategy it reaches only the views attached when it is
        // made.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TestView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<TestView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(TestView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Like routeByDeepLink, but forwards to navigateToMainScreenForDeeplink, and it keeps the
        // link the same way.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TestView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<TestView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TestView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }

    @Override
    public void showResetTestDialog(String title) {
        // The title is captured in the command before delivery; SkipStrategy means that if no view
        // is attached, the reset dialog is never shown for this call.
        ShowResetTestDialogCommand command = new ShowResetTestDialogCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TestView view : views) {
            view.showResetTestDialog(title);
        }

        viewCommands.afterApply(command);
    }

    public class ShowResetTestDialogCommand extends ViewCommand<TestView> {
        public final String title;

        ShowResetTestDialogCommand(String title) {
            super("showResetTestDialog", SkipStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(TestView mvpView) {
            mvpView.showResetTestDialog(this.title);
        }
    }
}
