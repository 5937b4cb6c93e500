/*
 * Stands in for SubjectListView between a presenter and its views using Moxy's view-state pattern.
 * Each view method wraps its arguments in a ViewCommand and registers it through
 * viewCommands.beforeApply. It then forwards the call to every attached view and finally calls
 * afterApply. Commands using AddToEndSingleStrategy stay queued, so a view that attaches later
 * receives the newest one per tag. Commands using SkipStrategy are not queued, so a call made
 * while no view is attached is lost.
 */
package app.subject.functions;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;
import ru.ixviza.androidapp.model.domain.learning.Subject;

/**
 * Implements the view interface itself, so a presenter calls it exactly as it would call a view.
 */
public final class SubjectListViewState extends MvpViewState<SubjectListView> implements SubjectListView {
   @Override
   public final void setSubjectPremiumStatus(boolean premiumStatus) {
      SubjectListViewState.SetSubjectPremiumStatusCommand command = new SubjectListViewState.SetSubjectPremiumStatusCommand(premiumStatus);
      // Registering before the no-view check lets the queue keep this state even when nothing is
      // attached; reordering these steps would make a later-attaching view miss the premium flag.
      this.viewCommands.beforeApply(command);
      // With no view, afterApply is skipped as well; the queued command reaches the view when it
      // attaches.
      if (this.hasNotView()) {
         return;
      }

      // Forwards to each attached view in turn, since more than one can be attached at once.
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((SubjectListView)iterator.next()).setSubjectPremiumStatus(premiumStatus);
      }

      // Reached only when at least one view received the call, giving the strategy its
      // post-delivery step.
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void openAuthorizationScreen() {
      // SkipStrategy: if no view is attached, this request to open authorization is dropped, not
      // replayed later.
      SubjectListViewState.OpenAuthorizationCommand command = new SubjectListViewState.OpenAuthorizationCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((SubjectListView)iterator.next()).openAuthorizationScreen();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showSubjectList(List<Subject> subjects) {
      // AddToEndSingleStrategy keeps only the newest list, and the command stores the same list
      // reference it was given, not a copy.
      SubjectListViewState.ShowSubjectListCommand command = new SubjectListViewState.ShowSubjectListCommand(subjects);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((SubjectListView)iterator.next()).showSubjectList(subjects);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showAppDialog(int dialogType, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositiveClick, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegativeClick, String positiveButtonText, String negativeButtonText, Boolean cancelable, String tag, boolean closeable, boolean fullScreen, boolean outsideDismissible) {
      // SkipStrategy: a dialog requested with no view attached is dropped, click callbacks
      // included.
      SubjectListViewState.ShowAppDialogCommand command = new SubjectListViewState.ShowAppDialogCommand(dialogType, title, message, onPositiveClick, onNegativeClick, positiveButtonText, negativeButtonText, cancelable, tag, closeable, fullScreen, outsideDismissible);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((SubjectListView)iterator.next()).showAppDialog(dialogType, title, message, onPositiveClick, onNegativeClick, positiveButtonText, negativeButtonText, cancelable, tag, closeable, fullScreen, outsideDismissible);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Raw ViewCommand, so apply must cast the MvpView it receives.
    */
   public final class OpenAuthorizationCommand extends ViewCommand {
      /**
       * Used when the queue replays the command; throws ClassCastException if the view is not a
       * SubjectListView.
       */
      @Override
      public final void apply(MvpView view) {
         ((SubjectListView)view).openAuthorizationScreen();
      }

      public OpenAuthorizationCommand() {
         super("openAuthorizationScreen", SkipStrategy.class);
      }
   }

   public final class SetSubjectPremiumStatusCommand extends ViewCommand {
      /**
       * Captured so a replay reproduces the original call.
       */
      public final boolean premiumStatus;

      @Override
      public final void apply(MvpView view) {
         ((SubjectListView)view).setSubjectPremiumStatus(this.premiumStatus);
      }

      public SetSubjectPremiumStatusCommand(boolean premiumStatus) {
         // The tag lets the strategy replace older commands of this kind; calling with true and
         // then false leaves only false to replay.
         super("setSubjectPremiumStatus", AddToEndSingleStrategy.class);
         this.premiumStatus = premiumStatus;
      }
   }

   /**
    * Holds all twelve dialog arguments so that apply can pass them back unchanged.
    */
   public final class ShowAppDialogCommand extends ViewCommand {
      public final Boolean cancelable;
      public final boolean closeable;
      public final int dialogType;
      public final boolean fullScreen;
      public final String message;
      public final String negativeButtonText;
      public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegativeClick;
      public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositiveClick;
      public final boolean outsideDismissible;
      public final String positiveButtonText;
      public final String tag;
      public final String title;

      @Override
      public final void apply(MvpView view) {
         ((SubjectListView)view).showAppDialog(this.dialogType, this.title, this.message, this.onPositiveClick, this.onNegativeClick, this.positiveButtonText, this.negativeButtonText, this.cancelable, this.tag, this.closeable, this.fullScreen, this.outsideDismissible);
      }

      public ShowAppDialogCommand(int dialogType, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositiveClick, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegativeClick, String positiveButtonText, String negativeButtonText, Boolean cancelable, String tag, boolean closeable, boolean fullScreen, boolean outsideDismissible) {
         // Skip strategy, so this command is delivered only to views present at call time.
         super("showAppDialog", SkipStrategy.class);
         this.dialogType = dialogType;
         this.title = title;
         this.message = message;
         this.onPositiveClick = onPositiveClick;
         this.onNegativeClick = onNegativeClick;
         this.positiveButtonText = positiveButtonText;
         this.negativeButtonText = negativeButtonText;
         this.cancelable = cancelable;
         this.tag = tag;
         this.closeable = closeable;
         this.fullScreen = fullScreen;
         this.outsideDismissible = outsideDismissible;
      }
   }

   /**
    * Replays the stored list to a view that attaches after the call.
    */
   public final class ShowSubjectListCommand extends ViewCommand {
      public final List<Subject> subjects;

      @Override
      public final void apply(MvpView view) {
         ((SubjectListView)view).showSubjectList(this.subjects);
      }

      public ShowSubjectListCommand(List<Subject> subjects) {
         // Each method's tag is distinct, so replacement never crosses between kinds of command.
         super("showSubjectList", AddToEndSingleStrategy.class);
         this.subjects = subjects;
      }
   }

    /**
     * SkipStrategy: a restart requested while no view is attached does nothing.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectListView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Typed ViewCommand, so apply receives SubjectListView directly and needs no cast.
     */
    public class RestartMainScreenCommand extends ViewCommand<SubjectListView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(SubjectListView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // AddToEndSingleStrategy: after show(true) then show(false), a newly attached view
        // receives only false.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectListView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<SubjectListView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SubjectListView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * The newest link stays queued under its tag, so it is applied again whenever a view attaches.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectListView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<SubjectListView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SubjectListView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Takes no argument, so the queue holds at most one such command and replays it on each
     * attach.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectListView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<SubjectListView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubjectListView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Also AddToEndSingle, so only the most recent link is kept for views that attach later.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectListView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<SubjectListView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SubjectListView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
