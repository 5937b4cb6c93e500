/*
 * Moxy view state for ListView: each call becomes a command holding its arguments and goes through
 * viewCommands.beforeApply so its strategy can update the saved queue. If any view is attached,
 * the call is then forwarded to each attached view and closed with afterApply. A call made with no
 * view attached stops after beforeApply, so only AddToEndSingleStrategy commands later reach a
 * view through apply. These cover items, both loading flags, empty state, rate dialog, deep-link
 * routing and navigation, and the blocked dialog. The authorization, app-dialog and restart calls
 * use SkipStrategy and are lost.
 */
package app.list;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;
import java.util.Iterator;

/**
 * Covers ListView's own method and those inherited through BaseScreenView and ItemsView; the later
 * methods walk views with an explicit Iterator, which has the same effect as the for-each loops of
 * the earlier ones.
 */
public final class ListViewState extends MvpViewState<ListView> implements ListView {

  /**
   * Because the queue keeps the caller's list object, changing that list after showItems alters
   * what a later attach receives.
   */
  public final class ShowListCommand extends ViewCommand<ListView>  {
      public final List<?> list;
      public ShowListCommand(List<?> list) {
       // The list reference itself is stored, so a replay shows that same object. Only the latest
       // showItems is kept.
       super("showItems", AddToEndSingleStrategy.class);
       this.list = list;
      }

    /**
     * The queue calls apply to restore a saved command to an attached view, repeating showItems
     * with the stored list.
     */
    @Override
    public final void apply(ListView viewState) {
      viewState.showItems(this.list);
    }
  }

    @Override
    public final void showItems(List<?> list) {
        // Built before the view check, so even with no view attached the queue ends up holding the
        // newest list.
        ShowListCommand command = new ShowListCommand(list);
        viewCommands.beforeApply(command);

        // No view: stop here without afterApply; the queued command reaches the next attached view
        // through apply.
        if (hasNotView()) {
          return;
        }

        for (ListView v : views) {
           v.showItems(list);
        }
        // Reached only after at least one view received the call, giving the strategy its
        // post-dispatch step.
        viewCommands.afterApply(command);
    }

    /**
     * With AddToEndSingleStrategy a request made while no view is attached is queued for delivery,
     * and repeated requests collapse into one queued entry.
     */
    public final class ShowRateDialogCommand extends ViewCommand<ListView> {
       public ShowRateDialogCommand() {
        super("showRateDialogIfNeeded", AddToEndSingleStrategy.class);
       }

       @Override
       public final void apply(ListView viewState) {
        viewState.showRateDialogIfNeeded();
       }
    }

    @Override
    public final void showRateDialogIfNeeded() {
        ShowRateDialogCommand command = new ShowRateDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
          return;
        }

        for (ListView v : views) {
          v.showRateDialogIfNeeded();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Tagged setLoading and a separate class from ShowLoadingCommand, so the two loading flags are
     * queued independently and neither replaces the other.
     */
    public final class ShowContentLoadingCommand extends ViewCommand<ListView> {
      public final boolean loading;
      public ShowContentLoadingCommand(boolean loading) {
        super("setLoading", AddToEndSingleStrategy.class);
        this.loading = loading;
      }

      @Override
      public final void apply(ListView viewState) {
        viewState.setLoading(this.loading);
      }
    }

    @Override
    public final void setLoading(boolean loading) {
        ShowContentLoadingCommand command = new ShowContentLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
          return;
        }

        for (ListView v : views) {
          v.setLoading(loading);
        }
        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy: not saved, so without an attached view the call has no effect.
     */
    public final class OpenAuthorizationScreenCommand extends ViewCommand<ListView> {
       public OpenAuthorizationScreenCommand() {
       super("openAuthorizationScreen", SkipStrategy.class);
       }

       @Override
       public final void apply(ListView viewState) {
         viewState.openAuthorizationScreen();
       }
   }

    @Override
    public final void openAuthorizationScreen() {
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
           return;
        }

        for (ListView v : views) {
          v.openAuthorizationScreen();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds all twelve dialog arguments, button callbacks included, so apply could reissue the
     * exact call; SkipStrategy keeps it out of the queue.
     */
    public final class ShowAppDialogCommand extends ViewCommand<ListView> {
       public final int dialogType;
       public final String title;
       public final String message;
       public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
       public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
       public final String positiveText;
       public final String negativeText;
       /**
        * Boxed, so null reaches the view as is, unlike the three primitive flags that follow.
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
       public final void apply(ListView viewState) {
         viewState.showAppDialog(this.dialogType, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveText, this.negativeText, this.cancelable, this.tag, this.dismissOnTouch, this.hasCancel, this.hasTitle);
       }
   }

  @Override
  public final void showAppDialog(
          int dialogType,
          String title,
          String message,
          Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction,
          Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction,
          String positiveText, String negativeText,
          Boolean cancelable,
          String tag,
          boolean dismissOnTouch,
          boolean hasCancel,
          boolean hasTitle
  ) {
    // Arguments are passed positionally in the same order here and to each view; several share a
    // type, so a swap would compile yet deliver wrong values, e.g. hasCancel in place of hasTitle.
    ShowAppDialogCommand command = new ShowAppDialogCommand(
            dialogType,
            title,
            message,
            positiveAction,
            negativeAction,
            positiveText,
            negativeText,
            cancelable,
            tag,
            dismissOnTouch,
            hasCancel,
            hasTitle
    );
    viewCommands.beforeApply(command);

    // A dialog requested while detached is dropped here, since a skipped command is not kept for
    // later.
    if (hasNotView()) {
      return;
    }

    for (ListView v : views) {
      v.showAppDialog(
              dialogType,
              title,
              message,
              positiveAction,
              negativeAction,
              positiveText,
              negativeText,
              cancelable,
              tag,
              dismissOnTouch,
              hasCancel,
              hasTitle
      );
    }

    viewCommands.afterApply(command);
  }

    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        // Returns before the loop and before afterApply when no view is attached; the skipped
        // restart is then lost.
        if (hasNotView()) return;
        // Same effect as a for-each loop: each attached view is called once, in the iteration
        // order of views.
        Iterator<ListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ListView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Package-private constructor, so the command can only be created from this package.
     */
    public class RestartMainScreenCommand extends ViewCommand<ListView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(ListView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ListView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps only the newest flag: showLoading(true) then showLoading(false) while no view is
     * attached means a view that attaches afterwards receives only showLoading(false).
     */
    public class ShowLoadingCommand extends ViewCommand<ListView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ListView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * Routed to every attached view at once; the same command also stays queued for views that
     * attach later.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ListView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy, unlike StartViewState's version: a link routed while detached
     * is queued and applied on attach, and routing link A then link B before that delivers only B.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<ListView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ListView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ListView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queued rather than skipped, so a view that attaches after the call still shows the blocked
     * dialog.
     */
    public class ShowBlockedDialogCommand extends ViewCommand<ListView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ListView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ListView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Also queued; a later call replaces an earlier one still in the queue, so only the newest
     * link is applied.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<ListView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ListView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }

    @Override
    public void setEmptyVisible(boolean isEmptyVisible) {
        SetEmptyVisibleCommand command = new SetEmptyVisibleCommand(isEmptyVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<ListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ListView view = iterator.next();
            view.setEmptyVisible(isEmptyVisible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the newest empty-state flag, e.g. true then false before any view attaches restores
     * false.
     */
    public class SetEmptyVisibleCommand extends ViewCommand<ListView> {
        public final boolean isEmptyVisible;

        SetEmptyVisibleCommand(boolean isEmptyVisible) {
            super("setEmptyVisible", AddToEndSingleStrategy.class);
            this.isEmptyVisible = isEmptyVisible;
        }

        @Override
        public void apply(ListView mvpView) {
            mvpView.setEmptyVisible(this.isEmptyVisible);
        }
    }
}
