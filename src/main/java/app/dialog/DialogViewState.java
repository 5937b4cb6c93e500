package app.dialog;

import app.ui.base.BaseBindingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Each call is recorded through viewCommands, so views attached later can be brought up to date.
 */
public final class DialogViewState extends MvpViewState<DialogView> implements DialogView {

    @Override
    public final void dismiss() {
        DialogViewState.DismissCommand dismissCommand = new DialogViewState.DismissCommand();
        // beforeApply runs before the no-view check, so the strategy sees the command even when no
        // view is attached.
        viewCommands.beforeApply(dismissCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView dialogView : this.views) {
            dialogView.dismiss();
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(dismissCommand);
    }

    public final class DismissCommand extends ViewCommand {
        public DismissCommand() {
            // SkipStrategy: a dismiss is not replayed to a view that attaches later.
            super("dismiss", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView dialogView) {
            ((DialogView) dialogView).dismiss();
        }
    }

    @Override
    public final void openAuthorizationScreen() {
        DialogViewState.OpenAuthorizationCommand openAuthorizationCommand = new DialogViewState.OpenAuthorizationCommand();
        viewCommands.beforeApply(openAuthorizationCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView dialogView : this.views) {
            dialogView.openAuthorizationScreen();
        }

        viewCommands.afterApply(openAuthorizationCommand);
    }

    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            // Authorization is a one-shot action, so it is not replayed on reattach.
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView dialogView) {
            ((DialogView) dialogView).openAuthorizationScreen();
        }
    }

    @Override
    public final void showAppDialog(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positive, Function1<? super BaseBindingDialogFragment<?>, Unit> negative, String positiveButtonTxt, String negativeButtonTxt, Boolean pharseChoose, String tag, boolean showNegativeButton, boolean isCancelable, boolean useBoldText) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(dialogId, title, message, positive, negative, positiveButtonTxt, negativeButtonTxt, pharseChoose, tag, showNegativeButton, isCancelable, useBoldText);
        viewCommands.beforeApply(showAppDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView dialogView : this.views) {
            // Arguments go to each view in the same order as the command constructor.
            dialogView.showAppDialog(dialogId, title, message, positive, negative, positiveButtonTxt, negativeButtonTxt, pharseChoose, tag, showNegativeButton, isCancelable, useBoldText);
        }

        viewCommands.afterApply(showAppDialogCommand);
    }

    /**
     * Field names differ from the parameters and match by position: pharseChoose→extraText,
     * showNegativeButton→cancelable, isCancelable→outsideCancelable, useBoldText→fullscreen.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int dialogId;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String positiveLabel;
        public final String negativeLabel;
        public final Boolean extraText;
        public final String extraTag;
        public final boolean cancelable;
        public final boolean outsideCancelable;
        public final boolean fullscreen;

        public ShowAppDialogCommand(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveLabel, String negativeLabel, Boolean extraText, String extraTag, boolean cancelable, boolean outsideCancelable, boolean fullscreen) {
            // SkipStrategy: a dialog shown with no view attached is dropped, not shown later.
            super("showAppDialog", SkipStrategy.class);
            this.dialogId = dialogId;
            this.title = title;
            this.message = message;
            this.positiveAction = positiveAction;
            this.negativeAction = negativeAction;
            this.positiveLabel = positiveLabel;
            this.negativeLabel = negativeLabel;
            this.extraText = extraText;
            this.extraTag = extraTag;
            this.cancelable = cancelable;
            this.outsideCancelable = outsideCancelable;
            this.fullscreen = fullscreen;
        }

        @Override
        public final void apply(MvpView dialogView) {
            ((DialogView) dialogView).showAppDialog(
                    dialogId,
                    title,
                    message,
                    positiveAction,
                    negativeAction,
                    positiveLabel,
                    negativeLabel,
                    extraText,
                    extraTag,
                    cancelable,
                    outsideCancelable,
                    fullscreen
            );
        }
    }
}
