package app.list;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

/**
 * Moxy view state for the list screen. Every method records a command, returns early when no view
 * is attached, calls every attached view, then calls afterApply.
 */
public final class ListViewState extends MvpViewState<ListView> implements ListView {

  public final class ShowListCommand extends ViewCommand<ListView>  {
      public final List<?> list;
      public ShowListCommand(List<?> list) {
       // The list reference itself is stored, so a replay shows that same object. Only the latest
       // showList is kept.
       super("showList", AddToEndSingleStrategy.class);
       this.list = list;
      }

    @Override
    public final void apply(ListView viewState) {
      viewState.showList(this.list);
    }
  }

    @Override
    public final void showList(List<?> list) {
        ShowListCommand command = new ShowListCommand(list);
        // Must come before the hasNotView check so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
          return;
        }

        for (ListView v : views) {
           v.showList(list);
        }
        viewCommands.afterApply(command);
    }

    public final class ShowRateDialogCommand extends ViewCommand<ListView> {
       public ShowRateDialogCommand() {
        // Unlike the navigation and dialog commands, this uses AddToEndSingleStrategy, so a
        // reattached view is asked again. The view's own check sees the repeated request.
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

    public final class ShowContentLoadingCommand extends ViewCommand<ListView> {
      public final boolean loading;
      public ShowContentLoadingCommand(boolean loading) {
        // Only the latest loading state survives for views that attach later.
        super("showContentLoading", AddToEndSingleStrategy.class);
        this.loading = loading;
      }

      @Override
      public final void apply(ListView viewState) {
        viewState.showContentLoading(this.loading);
      }
    }

    @Override
    public final void showContentLoading(boolean loading) {
        ShowContentLoadingCommand command = new ShowContentLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
          return;
        }

        for (ListView v : views) {
          v.showContentLoading(loading);
        }
        viewCommands.afterApply(command);
    }

    public final class OpenAuthorizationScreenCommand extends ViewCommand<ListView> {
       public OpenAuthorizationScreenCommand() {
       // SkipStrategy means navigation requested with no view attached is dropped.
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

    public final class ShowAppDialogCommand extends ViewCommand<ListView> {
       public final int dialogType;
       public final String title;
       public final String message;
       public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
       public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
       public final String positiveText;
       public final String negativeText;
       public final Boolean cancelable;
       public final String tag;
       public final boolean dismissOnTouch;
       public final boolean hasCancel;
       public final boolean hasTitle;

       public ShowAppDialogCommand(int dialogType, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveText, String negativeText, Boolean cancelable, String tag, boolean dismissOnTouch, boolean hasCancel, boolean hasTitle) {
       // SkipStrategy means a dialog requested with no view attached is never shown later.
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
    // Records the command first. Returning before this would lose it for views that attach later.
    viewCommands.beforeApply(command);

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

    // Lets the strategy decide whether to keep this command after dispatch.
    viewCommands.afterApply(command);
  }
}
