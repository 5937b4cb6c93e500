/*
 * Moxy view state that sits between a presenter and the attached StartView instances. Each view
 * method builds a command holding its arguments and passes it to viewCommands.beforeApply, so the
 * command's strategy can update the saved queue. It then forwards the call to every attached view
 * and calls afterApply. When no view is attached the method returns right after beforeApply.
 * AddToEndSingleStrategy commands stay queued and reach a view that attaches later through apply,
 * while SkipStrategy commands are not kept and so are lost.
 */
package app.auth.inputuserdata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

/**
 * Besides StartView's four methods it overrides calls inherited through BaseScreenView, such as
 * showAppDialog and showLoading, and they share the same command queue.
 */
public final class StartViewState extends MvpViewState<StartView> implements StartView {

   /**
    * Uses AddToEndSingleStrategy, so at most one of these sits in the queue: showing and then
    * hiding the error while no view is attached leaves only the hide, and a view attached
    * afterwards gets showEmptyNameError(false).
    */
   public final class ShowEmptyNameErrorCommand extends ViewCommand<StartView> {
       public final boolean visible;

       public ShowEmptyNameErrorCommand(boolean visible) {
            super("showEmptyNameError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        /**
         * Called by the queue when it restores saved commands to an attached view; it repeats the
         * original call with the stored argument.
         */
        @Override
       public final void apply(StartView viewState) {
         viewState.showEmptyNameError(this.visible);
       }
   }

    @Override
    public final void showEmptyNameError(boolean visible) {
        ShowEmptyNameErrorCommand command = new ShowEmptyNameErrorCommand(visible);
        // beforeApply runs before the view check so the queue holds the new command even when no
        // view is attached to receive it now.
        viewCommands.beforeApply(command);

         // Without an attached view the method stops here and afterApply is not called; the queued
         // command is delivered later through apply.
         if (hasNotView()) {
           return;
         }

        // views holds every attached view, and each one receives the same call with the same
        // argument.
        for (StartView v : views) {
            v.showEmptyNameError(visible);
        }
        // afterApply gives the strategy its post-dispatch step and is reached only when at least
        // one view was attached.
        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy keeps this navigation out of the queue, so a call made while no view is
     * attached has no effect, and an attaching view never reopens the screen from saved state.
     */
    public final class OpenStartingScreenCommand extends ViewCommand<StartView> {

        public OpenStartingScreenCommand() {
         super("openStartingScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(StartView viewState) {
             viewState.openStartingScreen();
        }
    }

    @Override
    public final void openStartingScreen() {
      OpenStartingScreenCommand command = new OpenStartingScreenCommand();
      viewCommands.beforeApply(command);

      if(hasNotView()) return;

      for (StartView v : views) {
        v.openStartingScreen();
      }
      viewCommands.afterApply(command);
    }

    /**
     * Also SkipStrategy: a one-shot navigation that is never queued or replayed.
     */
    public final class OpenUserClassesScreenCommand extends ViewCommand<StartView> {

    public OpenUserClassesScreenCommand() {
         super("openUserClassesScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(StartView viewState) {
             viewState.openUserClassesScreen();
        }
    }

    @Override
    public final void openUserClassesScreen() {
      OpenUserClassesScreenCommand command = new OpenUserClassesScreenCommand();
      viewCommands.beforeApply(command);

      if(hasNotView()) return;

      for (StartView v : views) {
        v.openUserClassesScreen();
      }
      viewCommands.afterApply(command);
    }

    /**
     * Declared in an inherited interface; its command, OpenAuthorizationScreenCommand, uses
     * SkipStrategy, so without an attached view the request is dropped.
     */
    @Override
    public final void openAuthorizationScreen() {
      OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
      viewCommands.beforeApply(command);

      if(hasNotView()) return;

      for(StartView v : views) {
      v.openAuthorizationScreen();
      }
      viewCommands.afterApply(command);
    }

      /**
       * Carries all twelve dialog arguments, including both button callbacks, so apply can reissue
       * the identical call; under SkipStrategy it is not queued, so a dialog asked for while no
       * view is attached never appears.
       */
      public final class ShowAppDialogCommand extends ViewCommand<StartView> {
       public final int dialogType;
       public final String title;
       public final String message;
       public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
       public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
       public final String positiveText;
       public final String negativeText;
       /**
        * Boxed, so a null can be passed through unchanged to the view, unlike the three primitive
        * flags below.
        */
       public final Boolean cancelable;
       public final String tag;
       public final boolean dismissOnTouch;
       public final boolean hasCancel;
       public final boolean hasTitle;

       public ShowAppDialogCommand(int dialogType, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveText, String negativeText, Boolean cancelable, String tag, boolean dismissOnTouch, boolean hasCancel, boolean hasTitle) {
         super("showAppDialog", SkipStrategy.class);
         this.dialogType = dialogType;
         this.title = title;
         this.message = message;
         this.positiveAction = positiveAction;
         this.negativeAction = negativeAction;
         this.positiveText = positiveText;
         this.negativeText = negativeText;
         this.cancelable = cancelable;
         this.tag = tag;
         this.dismissOnTouch = dismissOnTouch;
         this.hasCancel = hasCancel;
         this.hasTitle = hasTitle;
    }

        @Override
        public final void apply(StartView viewState) {
             viewState.showAppDialog(this.dialogType, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveText, this.negativeText, this.cancelable, this.tag, this.dismissOnTouch, this.hasCancel, this.hasTitle);
        }
    }

    @Override
    public final void showAppDialog(int dialogType, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveText, String negativeText, Boolean cancelable, String tag, boolean dismissOnTouch, boolean hasCancel, boolean hasTitle) {
      // The twelve arguments go in the same order to the command and to each view; several share a
      // type, so swapping two, e.g. among the three trailing booleans, would compile and still
      // pass wrong values.
      ShowAppDialogCommand command = new ShowAppDialogCommand(dialogType, title, message, positiveAction, negativeAction, positiveText, negativeText, cancelable, tag, dismissOnTouch, hasCancel, hasTitle);
      viewCommands.beforeApply(command);

      if(hasNotView())return;

      for (StartView v : views) {
      v.showAppDialog(dialogType, title, message, positiveAction, negativeAction, positiveText, negativeText, cancelable, tag, dismissOnTouch, hasCancel, hasTitle);
      }
      viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps only the newest loading flag: showLoading(true) then
     * showLoading(false) while detached means a view attached afterwards gets only
     * showLoading(false).
     */
    public final class ShowLoadingCommand extends ViewCommand<StartView> {
       public final boolean loading;

       public ShowLoadingCommand(boolean loading) {
         super("showLoading", AddToEndSingleStrategy.class);
        this.loading = loading;
        }

        @Override
       public final void apply(StartView viewState) {
         viewState.showLoading(this.loading);
        }
    }

    @Override
    public final void showLoading(boolean loading) {
      ShowLoadingCommand command = new ShowLoadingCommand(loading);
      viewCommands.beforeApply(command);

      if(hasNotView()) return;

      for (StartView v : views) {
        v.showLoading(loading);
      }
      viewCommands.afterApply(command);
    }

    /**
     * Queued as the single latest value, so a view that attaches restores the button's enabled
     * state without the presenter sending it again.
     */
    public final class SetSubmitButtonEnabledCommand extends ViewCommand<StartView> {
       public final boolean enabled;

       public SetSubmitButtonEnabledCommand(boolean enabled) {
       super("setSubmitButtonEnabled", AddToEndSingleStrategy.class);
        this.enabled = enabled;
       }

       @Override
       public final void apply(StartView viewState) {
        viewState.setSubmitButtonEnabled(this.enabled);
        }
    }
    @Override
    public final void setSubmitButtonEnabled(boolean enabled) {
      SetSubmitButtonEnabledCommand command = new SetSubmitButtonEnabledCommand(enabled);
      viewCommands.beforeApply(command);

      if(hasNotView()) return;

      for(StartView v : views) {
      v.setSubmitButtonEnabled(enabled);
      }
      viewCommands.afterApply(command);
    }

    public final class OpenAuthorizationScreenCommand extends ViewCommand<StartView> {
       public OpenAuthorizationScreenCommand() {
         super("openAuthorizationScreen", SkipStrategy.class);
        }

       @Override
       public final void apply(StartView viewState) {
        viewState.openAuthorizationScreen();
        }
    }

    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StartView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The package-private constructor means only code in this package can create the command;
     * under SkipStrategy a restart requested while detached is lost.
     */
    public class RestartMainScreenCommand extends ViewCommand<StartView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(StartView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StartView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The link is stored for apply, but with SkipStrategy a link routed while no view is attached
     * is dropped; ListViewState queues the same call instead.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<StartView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(StartView mvpView) {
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

        for (StartView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy: the blocked dialog is shown only to views attached at the moment of the call.
     */
    public class ShowBlockedDialogCommand extends ViewCommand<StartView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(StartView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StartView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Skipped like the other navigations here; the link is handed to each attached view exactly as
     * given.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<StartView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(StartView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
