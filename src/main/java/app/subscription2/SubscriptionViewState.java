/*
 * Records each SubscriptionView call as a Moxy view command and passes it on to the attached
 * views. Each public method wraps its arguments in a matching inner command object, hands it to
 * viewCommands.beforeApply, and returns early when no view is attached. Otherwise it calls the
 * same method on every attached view and then calls afterApply. The strategy chosen in each
 * command's constructor decides what a view that attaches later receives: AddToEndSingleStrategy
 * commands stay queued, one per kind, while SkipStrategy commands are never queued and reach only
 * views attached at call time.
 */
package app.subscription2;

import java.util.List;

import app.ui.base.BaseBindingDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel;

/**
 * Implements SubscriptionView itself, so a presenter can call it like a view while the
 * MvpViewState base keeps the views collection and the command queue.
 */
public final class SubscriptionViewState extends MvpViewState<SubscriptionView> implements SubscriptionView {
  /**
   * Because the command goes to beforeApply before the view check, a date set while detached is
   * still queued. A later call replaces it, so calls with "A" then "B" leave only "B" to replay on
   * attach.
   */
  @Override
  public final void setProductSubjectsDateTo(@NotNull String dateTo) {
    SubscriptionViewState.SetProductSubjectsDateToCommand command = new SubscriptionViewState.SetProductSubjectsDateToCommand(dateTo);
    // Recording comes first; moving it below the early return would lose every call made while no
    // view is attached.
    this.viewCommands.beforeApply(command);
    // With no view, afterApply is skipped; the queued command is applied to a view once it
    // attaches.
    if (this.hasNotView()) return;

    // Every attached view receives the same string instance.
    for (SubscriptionView view : this.views) {
      view.setProductSubjectsDateTo(dateTo);
    }

    // Runs only after the views were reached; what it does depends on the command's strategy.
    this.viewCommands.afterApply(command);
  }

  /**
   * Only the latest visibility value survives in the queue: calls false, true, false replay just
   * false to a newly attached view.
   */
  @Override
  public final void showProductSubjectsLayout(boolean visible) {
    SubscriptionViewState.ShowProductSubjectsLayoutCommand command = new SubscriptionViewState.ShowProductSubjectsLayoutCommand(visible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.showProductSubjectsLayout(visible);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Queued separately from the product block, so both blocks' last visibility values are replayed
   * together.
   */
  @Override
  public final void showSubscriptionSubjectsLayout(boolean visible) {
    SubscriptionViewState.ShowSubscriptionSubjectsLayoutCommand command = new SubscriptionViewState.ShowSubscriptionSubjectsLayoutCommand(visible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.showSubscriptionSubjectsLayout(visible);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * The list reference itself is stored and forwarded, so changes a caller makes to that list
   * later are seen by a view that replays this command.
   */
  @Override
  public final void setProductsSubjects(@NotNull List<SubscriptionSubjectModel> productSubjects) {
    SubscriptionViewState.SetProductsSubjectsCommand command = new SubscriptionViewState.SetProductsSubjectsCommand(productSubjects);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.setProductsSubjects(productSubjects);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * A view that attaches while content is loading is shown the most recent loading flag set here.
   */
  @Override
  public final void showContentLoadingView(boolean visible) {
    SubscriptionViewState.ShowContentLoadingViewCommand command = new SubscriptionViewState.ShowContentLoadingViewCommand(visible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.showContentLoadingView(visible);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Follows the same queue, early return and fan-out steps as the other visibility toggles.
   */
  @Override
  public final void showWantMoreSubjectsButton(boolean visible) {
    SubscriptionViewState.ShowWantMoreSubjectsButtonCommand command = new SubscriptionViewState.ShowWantMoreSubjectsButtonCommand(visible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.showWantMoreSubjectsButton(visible);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * SkipStrategy command: if no view is attached, the request is dropped, and a view attaching
   * afterwards never opens the screen.
   */
  @Override
  public final void openAuthorizationScreen() {
    SubscriptionViewState.OpenAuthorizationScreenCommand command = new SubscriptionViewState.OpenAuthorizationScreenCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.openAuthorizationScreen();
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Also skip-strategy: all twelve arguments reach only views attached right now, and a view that
   * attaches later does not reshow the dialog.
   */
  @Override
  public final void showAppDialog(int dialogType, String title, String message, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, @Nullable String positiveLabel, @Nullable String negativeLabel, @Nullable Boolean cancelableFlag, @Nullable String neutralLabel, boolean isCancelable, boolean isLinkable, boolean isDismissible) {
    SubscriptionViewState.ShowAppDialogCommand command = new SubscriptionViewState.ShowAppDialogCommand(dialogType, title, message, positiveAction, negativeAction, positiveLabel, negativeLabel, cancelableFlag, neutralLabel, isCancelable, isLinkable, isDismissible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.showAppDialog(dialogType, title, message, positiveAction, negativeAction, positiveLabel, negativeLabel, cancelableFlag, neutralLabel, isCancelable, isLinkable, isDismissible);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Title and description travel in one command, so a replay always restores them as the pair from
   * the latest call.
   */
  @Override
  public final void setSubscriptionInfo(@NotNull String title, @NotNull String description) {
    SubscriptionViewState.SetSubscriptionInfoCommand command = new SubscriptionViewState.SetSubscriptionInfoCommand(title, description);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.setSubscriptionInfo(title, description);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Queued like the product list; an empty list is forwarded and stored just like a non-empty one.
   */
  @Override
  public final void setSubscriptionSubjects(@NotNull List<SubscriptionSubjectModel> subscriptionSubjects) {
    SubscriptionViewState.SetSubscriptionSubjectsCommand command = new SubscriptionViewState.SetSubscriptionSubjectsCommand(subscriptionSubjects);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) return;

    for (SubscriptionView view : this.views) {
      view.setSubscriptionSubjects(subscriptionSubjects);
    }

    this.viewCommands.afterApply(command);
  }

  /**
   * Captures one setProductSubjectsDateTo call so that apply can replay it on a view that attaches
   * later.
   */
  public final class SetProductSubjectsDateToCommand extends ViewCommand<SubscriptionView> {
    @NotNull
    public final String dateTo;

    @Override
    public final void apply(SubscriptionView view) {
      view.setProductSubjectsDateTo(this.dateTo);
    }

    public SetProductSubjectsDateToCommand(@NotNull String dateTo) {
      // The first argument names the command and the second picks its queueing strategy; together
      // they decide whether this entry outlives the call.
      super("setProductSubjectsDateTo", AddToEndSingleStrategy.class);
      this.dateTo = dateTo;
    }
  }

  /**
   * Holds a single flag; apply forwards it unchanged.
   */
  public final class ShowProductSubjectsLayoutCommand extends ViewCommand<SubscriptionView> {
    public final boolean visible;

    @Override
    public final void apply(SubscriptionView view) {
      view.showProductSubjectsLayout(this.visible);
    }

    public ShowProductSubjectsLayoutCommand(boolean visible) {
      super("showProductSubjectsLayout", AddToEndSingleStrategy.class);
      this.visible = visible;
    }
  }

  /**
   * Counterpart of ShowProductSubjectsLayoutCommand for the subscription-subject block.
   */
  public final class ShowSubscriptionSubjectsLayoutCommand extends ViewCommand<SubscriptionView> {
    public final boolean visible;

    @Override
    public final void apply(SubscriptionView view) {
      view.showSubscriptionSubjectsLayout(this.visible);
    }

    public ShowSubscriptionSubjectsLayoutCommand(boolean visible) {
      super("showSubscriptionSubjectsLayout", AddToEndSingleStrategy.class);
      this.visible = visible;
    }
  }

  /**
   * Keeps the caller's list reference, not a copy, for replay.
   */
  public final class SetProductsSubjectsCommand extends ViewCommand<SubscriptionView> {
    @NotNull
    public final List<SubscriptionSubjectModel> productSubjects;

    @Override
    public final void apply(SubscriptionView view) {
      view.setProductsSubjects(this.productSubjects);
    }

    public SetProductsSubjectsCommand(@NotNull List<SubscriptionSubjectModel> productSubjects) {
      super("setProductsSubjects", AddToEndSingleStrategy.class);
      this.productSubjects = productSubjects;
    }
  }

  /**
   * Queued flag for the content loading view; only the latest instance stays queued.
   */
  public final class ShowContentLoadingViewCommand extends ViewCommand<SubscriptionView> {
    public final boolean visible;

    @Override
    public final void apply(SubscriptionView view) {
      view.showContentLoadingView(this.visible);
    }

    public ShowContentLoadingViewCommand(boolean visible) {
      super("showContentLoadingView", AddToEndSingleStrategy.class);
      this.visible = visible;
    }
  }

  /**
   * Queued flag for the want-more-subjects button.
   */
  public final class ShowWantMoreSubjectsButtonCommand extends ViewCommand<SubscriptionView> {
    public final boolean visible;

    @Override
    public final void apply(SubscriptionView view) {
      view.showWantMoreSubjectsButton(this.visible);
    }

    public ShowWantMoreSubjectsButtonCommand(boolean visible) {
      super("showWantMoreSubjectsButton", AddToEndSingleStrategy.class);
      this.visible = visible;
    }
  }

  /**
   * Carries no data, because openAuthorizationScreen takes no arguments.
   */
  public final class OpenAuthorizationScreenCommand extends ViewCommand<SubscriptionView> {
    @Override
    public final void apply(SubscriptionView view) {
      view.openAuthorizationScreen();
    }

    public OpenAuthorizationScreenCommand() {
      super("openAuthorizationScreen", SkipStrategy.class);
    }
  }

  /**
   * Holds every showAppDialog argument so that apply can make the identical call on a view.
   */
  public final class ShowAppDialogCommand extends ViewCommand<SubscriptionView> {
    public final int dialogType;

    @NotNull
    public final String title;

    @NotNull
    public final String message;

    /**
     * Nullable callback that takes the dialog fragment; stored and forwarded without being called
     * here.
     */
    @Nullable
    public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;

    @Nullable
    public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;

    @Nullable
    public final String positiveLabel;

    @Nullable
    public final String negativeLabel;

    /**
     * Nullable Boolean kept apart from the primitive isCancelable below; both are forwarded
     * unchanged.
     */
    @Nullable
    public final Boolean cancelableFlag;

    @Nullable
    public final String neutralLabel;

    public final boolean isCancelable;

    public final boolean isLinkable;

    public final boolean isDismissible;

    @Override
    public final void apply(SubscriptionView view) {
      view.showAppDialog(this.dialogType, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveLabel, this.negativeLabel, this.cancelableFlag, this.neutralLabel, this.isCancelable, this.isLinkable, this.isDismissible);
    }

    public ShowAppDialogCommand(int dialogType, @NotNull String title, @NotNull String message, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, @Nullable String positiveLabel, @Nullable String negativeLabel, @Nullable Boolean cancelableFlag, @Nullable String neutralLabel, boolean isCancelable, boolean isLinkable, boolean isDismissible) {
      // With SkipStrategy, this object serves only the immediate pass to views and is not kept for
      // later ones.
      super("showAppDialog", SkipStrategy.class);
      this.dialogType = dialogType;
      this.title = title;
      this.message = message;
      this.positiveAction = positiveAction;
      this.negativeAction = negativeAction;
      this.positiveLabel = positiveLabel;
      this.negativeLabel = negativeLabel;
      this.cancelableFlag = cancelableFlag;
      this.neutralLabel = neutralLabel;
      this.isCancelable = isCancelable;
      this.isLinkable = isLinkable;
      this.isDismissible = isDismissible;
    }
  }

  /**
   * Stores title and description together; both are non-null by annotation.
   */
  public final class SetSubscriptionInfoCommand extends ViewCommand<SubscriptionView> {
    @NotNull
    public final String title;

    @NotNull
    public final String description;

    @Override
    public final void apply(SubscriptionView view) {
      view.setSubscriptionInfo(this.title, this.description);
    }

    public SetSubscriptionInfoCommand(@NotNull String title, @NotNull String description) {
      super("setSubscriptionInfo", AddToEndSingleStrategy.class);
      this.title = title;
      this.description = description;
    }
  }

  /**
   * Stores the subscription-subject list reference for replay.
   */
  public final class SetSubscriptionSubjectsCommand extends ViewCommand<SubscriptionView> {
    @NotNull
    public final List<SubscriptionSubjectModel> subscriptionSubjects;

    @Override
    public final void apply(SubscriptionView view) {
      view.setSubscriptionSubjects(this.subscriptionSubjects);
    }

    public SetSubscriptionSubjectsCommand(@NotNull List<SubscriptionSubjectModel> subscriptionSubjects) {
      super("setSubscriptionSubjects", AddToEndSingleStrategy.class);
      this.subscriptionSubjects = subscriptionSubjects;
    }
  }


    /**
     * A separate command from showContentLoadingView, so both loading flags can be queued at the
     * same time.
     */
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubscriptionView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays a showLoading call; only the latest instance stays queued.
     */
    public class ShowLoadingCommand extends ViewCommand<SubscriptionView> {
        public final boolean show;

        /**
         * Package-private constructor, so only code in this package, such as showLoading, can
         * create it.
         */
        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.showLoading(this.show);
        }
    }


    /**
     * One-off command: a restart requested while no view is attached is not delivered later.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubscriptionView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Skip-strategy command with no payload; apply only repeats the call.
     */
    public class RestartMainScreenCommand extends ViewCommand<SubscriptionView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * The link is not checked; null or empty values are forwarded as given, and the call is lost
     * if no view is attached.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubscriptionView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the link only for the immediate pass to views.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<SubscriptionView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Not queued, so a blocked dialog requested while detached is never shown by a view that
     * attaches later.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubscriptionView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has no payload; apply only repeats the call on the view.
     */
    public class ShowBlockedDialogCommand extends ViewCommand<SubscriptionView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Like routeByDeepLink, a one-off: a link that arrives while no view is attached is not
     * delivered later.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SubscriptionView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the link for the single pass made by navigateToMainScreenForDeeplink.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<SubscriptionView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
