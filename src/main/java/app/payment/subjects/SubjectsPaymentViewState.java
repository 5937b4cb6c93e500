/*
 * Records each call made to the subjects payment screen as a Moxy view command, so it can be
 * forwarded to the attached views and, depending on its strategy, replayed to views that attach
 * later. Every view method follows the same steps. It builds a command holding its arguments and
 * passes it to viewCommands.beforeApply so the strategy can update the stored queue. It returns
 * early when no view is attached, and otherwise calls the same method on each attached view before
 * afterApply. Commands built with AddToEndSingleStrategy keep only their latest instance in the
 * queue. SkipStrategy commands are not kept and reach only views attached at call time.
 */
package app.payment.subjects;

import kotlin.Unit;
import moxy.MvpView;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;
import ui.payment.PaymentConfigurationUpdateType;
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel;
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel;
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel;
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel;

/**
 * The presenter talks to this state instead of a real view; Moxy fills the inherited views
 * collection as views attach, and on attach replays the queued commands by calling each command's
 * apply on the new view.
 */
public final class SubjectsPaymentViewState extends MvpViewState<SubjectsPaymentView> implements SubjectsPaymentView {
   @Override
   public final void setImage(String url) {
      // The command is built before the view check so the strategy can queue it even while no view
      // is attached; a view that attaches later then receives the latest image URL on replay.
      SetImageCommand command = new SetImageCommand(url);
      // AddToEndSingleStrategy drops any earlier image command and appends this one, so after
      // setImage(a) then setImage(b) the queue holds only the command for b.
      viewCommands.beforeApply(command);
      // With no attached view the method ends here; the command is already queued, so it is not
      // lost, but afterApply is not reached.
      if (hasNotView()) return;
      // Every attached view receives the same URL, one after another, in the order the views
      // collection yields them.
      for(SubjectsPaymentView view : views) {
         view.setImage(url);
      }
      // Runs the strategy's after-delivery step, which is reached only when at least one view was
      // attached.
      viewCommands.afterApply(command);
   }

   @Override
   public final void updateActionButtonText(String text) {
      // Same steps as setImage: only the latest button text stays queued, so a view attaching
      // later shows the most recent text.
      UpdateActionButtonTextCommand command = new UpdateActionButtonTextCommand(text);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.updateActionButtonText(text);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void removeSelectedSubject(SelectSubjectModel subject) {
      // Only the most recent removal is kept for replay; removing subject A and then subject B
      // leaves just the removal of B in the queue.
      RemoveSelectedSubjectCommand command = new RemoveSelectedSubjectCommand(subject);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.removeSelectedSubject(subject);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void showSelectedSubjects(boolean isVisible) {
      // The latest visibility wins on replay: calling with true and then false leaves only the
      // false command queued.
      ShowSelectedSubjectsCommand command = new ShowSelectedSubjectsCommand(isVisible);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.showSelectedSubjects(isVisible);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void showSelectedPeriod(boolean isVisible) {
      // Visibility of the period block is queued independently of the period value set by
      // updateSelectedPeriod.
      ShowSelectedPeriodCommand command = new ShowSelectedPeriodCommand(isVisible);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.showSelectedPeriod(isVisible);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void addSelectedSubject(SelectSubjectModel subject) {
      // Only the latest add stays queued. For example, add A then add B leaves only add B, while
      // add A, reset, add B leaves reset followed by add B, so a reattached view is reset and then
      // shows B alone.
      AddSelectedSubjectCommand command = new AddSelectedSubjectCommand(subject);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.addSelectedSubject(subject);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void updateSelectedPeriod(SelectPeriodModel period, boolean isRegular) {
      // The period and the regular flag travel in one command, so they are replayed as a pair and
      // a later call replaces both.
      UpdateSelectedPeriodCommand command = new UpdateSelectedPeriodCommand(period, isRegular);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.updateSelectedPeriod(period, isRegular);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void openSubjectsPaymentScreen2(SubjectsConfigurationModel model, String subjectPlan) {
      // Stored with AddToEndSingleStrategy rather than skipped, so a view that attaches after this
      // call receives the navigation request again on replay.
      OpenSubjectsPaymentScreenCommand command = new OpenSubjectsPaymentScreenCommand(model, subjectPlan);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.openSubjectsPaymentScreen2(model, subjectPlan);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void showLetsTalkDialog() {
      // Carries no data, yet it is queued, so the dialog request is also replayed to a view that
      // attaches after the call.
      ShowLetsTalkDialogCommand command = new ShowLetsTalkDialogCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.showLetsTalkDialog();
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void setTitle(String title) {
      // Only the last title set is replayed to a newly attached view.
      SetTitleCommand command = new SetTitleCommand(title);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.setTitle(title);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void resetSelectedSubjects() {
      // Queued separately from the add and remove commands, so where it sits in the queue relative
      // to them sets the order in which a reattached view rebuilds its selection.
      ResetSelectedSubjectsCommand command = new ResetSelectedSubjectsCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.resetSelectedSubjects();
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void showContentLoading(boolean isVisible) {
      // The latest loading flag is queued, so a view attaching during a load still sees the
      // loading state.
      ShowContentLoadingCommand command = new ShowContentLoadingCommand(isVisible);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.showContentLoading(isVisible);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void updateNavigationButton(boolean isNavigationBack) {
      // Replays only the last navigation mode, true for back and false otherwise, to a newly
      // attached view.
      UpdateNavigationButtonCommand command = new UpdateNavigationButtonCommand(isNavigationBack);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.updateNavigationButton(isNavigationBack);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void showNextPage() {
      // Queued like the others, so a newly attached view receives the last next-page request on
      // replay, ordered by queue position against showPreviousPage.
      ShowNextPageCommand command = new ShowNextPageCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.showNextPage();
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void setActionButtonEnabled(boolean isEnabled) {
      // The enabled state stored in the command's enabled field is the one a reattached view gets;
      // earlier states are dropped from the queue.
      SetActionButtonEnabledCommand command = new SetActionButtonEnabledCommand(isEnabled);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.setActionButtonEnabled(isEnabled);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void showSelectedSubjectPackage(boolean isEnabled) {
      // Visibility of the package block is queued independently of the package set by
      // updateSelectedSubjectPackage.
      ShowSelectedSubjectPackageCommand command = new ShowSelectedSubjectPackageCommand(isEnabled);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.showSelectedSubjectPackage(isEnabled);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void showPreviousPage() {
      // Queued with AddToEndSingleStrategy; it keeps its own slot apart from the next-page
      // command, so a reattached view can receive both page moves.
      ShowPreviousPageCommand command = new ShowPreviousPageCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.showPreviousPage();
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void openAuthorizationScreen() {
      // Declared above SubjectsPaymentView. Its command uses SkipStrategy, so it is not queued:
      // with no view attached at this moment, the request to open authorization is dropped rather
      // than delivered later.
      OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.openAuthorizationScreen();
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void showAppDialog(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>,Unit> onActionSuccess, Function1<? super BaseBindingDialogFragment<?>,Unit> onActionNegative, String positiveButtonText, String negativeButtonText, Boolean dismissOnPositive, String tag, boolean cancelable, boolean showCloseButton, boolean forceCheckAuthorization) {
      // All twelve arguments, both callbacks included, are captured in the command. Under
      // SkipStrategy it is delivered only to views attached now and is never replayed.
      ShowAppDialogCommand command = new ShowAppDialogCommand(dialogId, title, message, onActionSuccess, onActionNegative, positiveButtonText, negativeButtonText, dismissOnPositive, tag, cancelable, showCloseButton, forceCheckAuthorization);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.showAppDialog(dialogId, title, message, onActionSuccess, onActionNegative, positiveButtonText, negativeButtonText, dismissOnPositive, tag, cancelable, showCloseButton, forceCheckAuthorization);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void updateSubjectsPlan(PaymentConfigurationUpdateType subjectPlan, SubjectsConfigurationModel subjectsConfiguration) {
      // The plan type and the configuration are replayed together; a later call replaces both in
      // the queue.
      UpdateSubjectsPlanCommand command = new UpdateSubjectsPlanCommand(subjectPlan, subjectsConfiguration);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.updateSubjectsPlan(subjectPlan, subjectsConfiguration);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public final void updateSelectedSubjectPackage(SelectSubjectPackageModel subjectPackage) {
      // Only the last selected package is replayed to a view that attaches later.
      UpdateSelectedSubjectPackageCommand command = new UpdateSelectedSubjectPackageCommand(subjectPackage);
      viewCommands.beforeApply(command);
      if (hasNotView()) return;
      for(SubjectsPaymentView view : views) {
         view.updateSelectedSubjectPackage(subjectPackage);
      }
      viewCommands.afterApply(command);
   }

   /**
    * Holds no data; the string passed to super is the command's tag and SkipStrategy keeps it out
    * of the replay queue.
    */
   public final class OpenAuthorizationScreenCommand extends ViewCommand<SubjectsPaymentView> {
      public OpenAuthorizationScreenCommand() {
         super("openAuthorizationScreen", SkipStrategy.class);
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.openAuthorizationScreen();
      }
   }

   /**
    * Fields are declared in a different order from the constructor parameters; apply passes them
    * back in the constructor's order, which has to match the parameter list of showAppDialog.
    */
   public final class ShowAppDialogCommand extends ViewCommand<SubjectsPaymentView> {
      public final String message;
      public final Function1<? super BaseBindingDialogFragment<?>,Unit> onActionNegative;
      public final String positiveButtonText;
      public final String negativeButtonText;
      public final boolean showCloseButton;
      public final boolean forceCheckAuthorization;
      /**
       * A boxed Boolean, unlike the other flags, so a null value is carried through to the view
       * unchanged.
       */
      public final Boolean dismissOnPositive;
      public final int dialogId;
      public final String title;
      public final boolean cancelable;
      public final String tag;
      public final Function1<? super BaseBindingDialogFragment<?>,Unit> onActionSuccess;

      public ShowAppDialogCommand(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>,Unit> onActionSuccess, Function1<? super BaseBindingDialogFragment<?>,Unit> onActionNegative, String positiveButtonText, String negativeButtonText, Boolean dismissOnPositive, String tag, boolean cancelable, boolean showCloseButton, boolean forceCheckAuthorization) {
         super("showAppDialog", SkipStrategy.class);
         this.dialogId = dialogId;
         this.title = title;
         this.message = message;
         this.onActionSuccess = onActionSuccess;
         this.onActionNegative = onActionNegative;
         this.positiveButtonText = positiveButtonText;
         this.negativeButtonText = negativeButtonText;
         this.dismissOnPositive = dismissOnPositive;
         this.tag = tag;
         this.cancelable = cancelable;
         this.showCloseButton = showCloseButton;
         this.forceCheckAuthorization = forceCheckAuthorization;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         // Reached when Moxy applies this command directly to a view; the argument order mirrors
         // the constructor exactly.
         mvpView.showAppDialog(dialogId, title, message, onActionSuccess, onActionNegative, positiveButtonText, negativeButtonText, dismissOnPositive, tag, cancelable, showCloseButton, forceCheckAuthorization);
      }
   }

   /**
    * Holds the plan type and configuration so a replay restores both in one call.
    */
   public final class UpdateSubjectsPlanCommand extends ViewCommand<SubjectsPaymentView> {
      public final PaymentConfigurationUpdateType subjectPlan;
      public final SubjectsConfigurationModel subjectsConfiguration;

      public UpdateSubjectsPlanCommand(PaymentConfigurationUpdateType subjectPlan, SubjectsConfigurationModel subjectsConfiguration) {
         // AddToEndSingleStrategy, so a newer plan update removes this one from the queue.
         super("updateSubjectsPlan", AddToEndSingleStrategy.class);
         this.subjectPlan = subjectPlan;
         this.subjectsConfiguration = subjectsConfiguration;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.updateSubjectsPlan(subjectPlan, subjectsConfiguration);
      }
   }

   /**
    * No payload; under AddToEndSingleStrategy at most one dialog request is queued, however many
    * times it was issued.
    */
   public final class ShowLetsTalkDialogCommand extends ViewCommand<SubjectsPaymentView> {
      public ShowLetsTalkDialogCommand() {
         super("showLetsTalkDialog", AddToEndSingleStrategy.class);
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.showLetsTalkDialog();
      }
   }

   /**
    * Holds the image URL for replay.
    */
   public final class SetImageCommand extends ViewCommand<SubjectsPaymentView> {
      public final String url;

      public SetImageCommand(String url) {
         super("setImage", AddToEndSingleStrategy.class);
         this.url = url;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.setImage(url);
      }
   }

   /**
    * The field is named enabled while the view parameter is isEnabled; apply passes it through as
    * is.
    */
   public final class SetActionButtonEnabledCommand extends ViewCommand<SubjectsPaymentView> {
      public final boolean enabled;

      public SetActionButtonEnabledCommand(boolean enabled) {
         super("setActionButtonEnabled", AddToEndSingleStrategy.class);
         this.enabled = enabled;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.setActionButtonEnabled(enabled);
      }
   }

   /**
    * Holds the button text for replay.
    */
   public final class UpdateActionButtonTextCommand extends ViewCommand<SubjectsPaymentView> {
      public final String text;

      public UpdateActionButtonTextCommand(String text) {
         super("updateActionButtonText", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.updateActionButtonText(text);
      }
   }

   /**
    * Holds the navigation flag; true means back, going by the parameter name isNavigationBack.
    */
   public final class UpdateNavigationButtonCommand extends ViewCommand<SubjectsPaymentView> {
      public final boolean isNavigationBack;

      public UpdateNavigationButtonCommand(boolean isNavigationBack) {
         super("updateNavigationButton", AddToEndSingleStrategy.class);
         this.isNavigationBack = isNavigationBack;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.updateNavigationButton(isNavigationBack);
      }
   }

   /**
    * No payload; replay calls showPreviousPage once.
    */
   public final class ShowPreviousPageCommand extends ViewCommand<SubjectsPaymentView> {
      public ShowPreviousPageCommand() {
         super("showPreviousPage", AddToEndSingleStrategy.class);
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.showPreviousPage();
      }
   }

   /**
    * No payload; replay calls showNextPage once.
    */
   public final class ShowNextPageCommand extends ViewCommand<SubjectsPaymentView> {
      public ShowNextPageCommand() {
         super("showNextPage", AddToEndSingleStrategy.class);
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.showNextPage();
      }
   }

   /**
    * Keeps the configuration and the plan string, and apply forwards them to
    * openSubjectsPaymentScreen2.
    */
   public final class OpenSubjectsPaymentScreenCommand extends ViewCommand<SubjectsPaymentView> {
      public final SubjectsConfigurationModel model;
      public final String subjectPlan;

      public OpenSubjectsPaymentScreenCommand(SubjectsConfigurationModel model, String subjectPlan) {
         // The tag names openSubjectsPaymentScreen while apply calls openSubjectsPaymentScreen2.
         super("openSubjectsPaymentScreen", AddToEndSingleStrategy.class);
         this.model = model;
         this.subjectPlan = subjectPlan;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.openSubjectsPaymentScreen2(model, subjectPlan);
      }
   }

   /**
    * Holds the last selected package for replay.
    */
   public final class UpdateSelectedSubjectPackageCommand extends ViewCommand<SubjectsPaymentView> {
      public final SelectSubjectPackageModel subjectPackage;

      public UpdateSelectedSubjectPackageCommand(SelectSubjectPackageModel subjectPackage) {
         super("updateSelectedSubjectPackage", AddToEndSingleStrategy.class);
         this.subjectPackage = subjectPackage;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.updateSelectedSubjectPackage(subjectPackage);
      }
   }

   /**
    * Holds the visibility flag for the selected subjects block.
    */
   public final class ShowSelectedSubjectsCommand extends ViewCommand<SubjectsPaymentView> {
      public final boolean isVisible;

      public ShowSelectedSubjectsCommand(boolean isVisible) {
         super("showSelectedSubjects", AddToEndSingleStrategy.class);
         this.isVisible = isVisible;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.showSelectedSubjects(isVisible);
      }
   }

   /**
    * Holds one subject; since only one add command stays queued, replay restores at most one added
    * subject.
    */
   public final class AddSelectedSubjectCommand extends ViewCommand<SubjectsPaymentView> {
      public final SelectSubjectModel subject;

      public AddSelectedSubjectCommand(SelectSubjectModel subject) {
         super("addSelectedSubject", AddToEndSingleStrategy.class);
         this.subject = subject;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.addSelectedSubject(subject);
      }
   }

   /**
    * Holds the subject to remove, replayed at its position in the queue.
    */
   public final class RemoveSelectedSubjectCommand extends ViewCommand<SubjectsPaymentView> {
      public final SelectSubjectModel subject;

      public RemoveSelectedSubjectCommand(SelectSubjectModel subject) {
         super("removeSelectedSubject", AddToEndSingleStrategy.class);
         this.subject = subject;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.removeSelectedSubject(subject);
      }
   }

   /**
    * No payload; replay clears the view's selected subjects.
    */
   public final class ResetSelectedSubjectsCommand extends ViewCommand<SubjectsPaymentView> {
      public ResetSelectedSubjectsCommand() {
         super("resetSelectedSubjects", AddToEndSingleStrategy.class);
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.resetSelectedSubjects();
      }
   }

   /**
    * The flag is named isEnabled but is passed to showSelectedSubjectPackage, which shows or hides
    * the package block.
    */
   public final class ShowSelectedSubjectPackageCommand extends ViewCommand<SubjectsPaymentView> {
      public final boolean isEnabled;

      public ShowSelectedSubjectPackageCommand(boolean isEnabled) {
         super("showSelectedSubjectPackage", AddToEndSingleStrategy.class);
         this.isEnabled = isEnabled;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.showSelectedSubjectPackage(isEnabled);
      }
   }

   /**
    * Keeps the period and the regular flag together so apply can pass both in one call.
    */
   public final class UpdateSelectedPeriodCommand extends ViewCommand<SubjectsPaymentView> {
      public final SelectPeriodModel period;
      public final boolean isRegular;

      public UpdateSelectedPeriodCommand(SelectPeriodModel period, boolean isRegular) {
         super("updateSelectedPeriod", AddToEndSingleStrategy.class);
         this.period = period;
         this.isRegular = isRegular;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.updateSelectedPeriod(period, isRegular);
      }
   }

   /**
    * Holds the visibility flag for the selected period block.
    */
   public final class ShowSelectedPeriodCommand extends ViewCommand<SubjectsPaymentView> {
      public final boolean isVisible;

      public ShowSelectedPeriodCommand(boolean isVisible) {
         super("showSelectedPeriod", AddToEndSingleStrategy.class);
         this.isVisible = isVisible;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.showSelectedPeriod(isVisible);
      }
   }

   /**
    * Holds the loading flag for the content area; showLoading has a separate command and queue
    * slot.
    */
   public final class ShowContentLoadingCommand extends ViewCommand<SubjectsPaymentView> {
      public final boolean isVisible;

      public ShowContentLoadingCommand(boolean isVisible) {
         super("showContentLoading", AddToEndSingleStrategy.class);
         this.isVisible = isVisible;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.showContentLoading(isVisible);
      }
   }

   /**
    * Holds the title string for replay.
    */
   public final class SetTitleCommand extends ViewCommand<SubjectsPaymentView> {
      public final String title;

      public SetTitleCommand(String title) {
         super("setTitle", AddToEndSingleStrategy.class);
         this.title = title;
      }

      @Override
      public final void apply(SubjectsPaymentView mvpView) {
         mvpView.setTitle(title);
      }
   }

    /**
     * Declared above SubjectsPaymentView. Its command uses SkipStrategy, so the restart reaches
     * only views attached at call time.
     */
    @Override
    public final void restartMainScreen() {
        // Built before the view check so beforeApply always sees it, even though SkipStrategy does
        // not keep it.
        final RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsPaymentView view : this.views) {
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Separate from showContentLoading; each keeps its own latest value in the queue, so a
     * reattached view can receive both.
     */
    @Override
    public final void showLoading(boolean show) {
        final ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsPaymentView view : this.views) {
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A null link is passed unchanged both into the command and to each view; the command is
     * queued, so a view that attaches later also receives this routing request.
     */
    @Override
    public final void routeByDeepLink(@Nullable String link) {
        final RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsPaymentView view : this.views) {
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * No arguments; the request is queued, so the blocked dialog is also shown to a view attaching
     * later.
     */
    @Override
    public final void showBlockedDialog() {
        final ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsPaymentView view : this.views) {
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The nullable link is stored as given and forwarded unchanged to every attached view and on
     * replay.
     */
    @Override
    public final void navigateToMainScreenForDeeplink(@Nullable String link) {
        final NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectsPaymentView view : this.views) {
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Uses the raw ViewCommand type, so apply receives an MvpView and casts it to
     * SubjectsPaymentView; the cast succeeds only while every view attached to this state
     * implements SubjectsPaymentView.
     */
    public final class RestartMainScreenCommand extends ViewCommand {

        public RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsPaymentView) viewObject).restartMainScreen();
        }
    }

    /**
     * Raw-typed like the other commands for inherited methods; stores the loading flag passed to
     * showLoading.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean show;

        public ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsPaymentView) viewObject).showLoading(show);
        }
    }

    /**
     * Stores the possibly null link for routeByDeepLink and casts the view in apply.
     */
    public final class RouteByDeepLinkCommand extends ViewCommand {
        public final String link;

        public RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsPaymentView) viewObject).routeByDeepLink(link);
        }
    }

    /**
     * No payload; apply casts the view and asks it to show the blocked dialog.
     */
    public final class ShowBlockedDialogCommand extends ViewCommand {

        public ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsPaymentView) viewObject).showBlockedDialog();
        }
    }

    /**
     * Stores the possibly null link and, in apply, casts the view before calling
     * navigateToMainScreenForDeeplink.
     */
    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand {
        public final String link;

        public NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectsPaymentView) viewObject).navigateToMainScreenForDeeplink(link);
        }
    }
}
