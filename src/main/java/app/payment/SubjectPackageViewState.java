/*
 * Records each call made on the subject package view as a Moxy command and forwards it to every
 * attached view, keeping the state that a later-attached view needs. Each method builds its
 * command and passes it to viewCommands.beforeApply. It then returns early when no view is
 * attached; otherwise it calls the same method directly on each attached view and then calls
 * afterApply. The screen-specific commands, plus showLoading, routeByDeepLink, showBlockedDialog
 * and navigateToMainScreenForDeeplink, use AddToEndSingleStrategy, so the newest of each kind is
 * replayed through apply to a newly attached view. openAuthorizationScreen, showAppDialog and
 * restartMainScreen use SkipStrategy and are not replayed.
 */
package app.payment;

import java.util.List;
import org.jetbrains.annotations.Nullable;

import app.ui.base.BaseBindingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel;

/**
 * Acts as the SubjectPackageView that a presenter calls; attached views sit in the inherited views
 * collection and pending commands in viewCommands.
 */
public final class SubjectPackageViewState extends MvpViewState<SubjectPackageView> implements SubjectPackageView {

    @Override
    public final void restoreSubjectPackageSelection(SelectSubjectPackageModel subjectPackage, boolean isSelected) {
        RestoreSelectionCommand restoreSelectionCommand = new RestoreSelectionCommand(subjectPackage, isSelected);

        // The command is queued before the view check, so a selection restored while no view is
        // attached still reaches the next view that attaches.
        viewCommands.beforeApply(restoreSelectionCommand);

        // Without a view, afterApply is skipped and the queued command waits for replay.
        if (hasNotView()) {
            return;
        }

        // Live views are called directly; apply is what replay uses.
        for (SubjectPackageView subjectPackageView : this.views) {
            subjectPackageView.restoreSubjectPackageSelection(subjectPackage, isSelected);
        }

        viewCommands.afterApply(restoreSelectionCommand);
    }

    /**
     * AddToEndSingleStrategy keeps one command of this kind: restoring package A and then package
     * B while detached replays only B, so A's selection is not restored to the new view.
     */
    public final class RestoreSelectionCommand extends ViewCommand {
        public final SelectSubjectPackageModel model;
        public final boolean selected;

        public RestoreSelectionCommand(SelectSubjectPackageModel model, boolean selected) {
            super("restoreSubjectPackageSelection", AddToEndSingleStrategy.class);

            this.model = model;
            this.selected = selected;
        }

        @Override
        public final void apply(MvpView subjectPackageView) {
            ((SubjectPackageView) subjectPackageView).restoreSubjectPackageSelection(model, selected);
        }
    }

    @Override
    public final void showContentLoadingView(boolean isShow) {
        ShowContentLoadingCommand showContentLoadingCommand = new ShowContentLoadingCommand(isShow);

        viewCommands.beforeApply(showContentLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (SubjectPackageView subjectPackageView : this.views) {
            subjectPackageView.showContentLoadingView(isShow);
        }

        viewCommands.afterApply(showContentLoadingCommand);
    }

    /**
     * Only the latest visibility is kept; for example, true followed by false leaves just false
     * for a reattached view.
     */
    public final class ShowContentLoadingCommand extends ViewCommand {
        public final boolean visible;

        public ShowContentLoadingCommand(boolean visible) {
            super("showContentLoadingView", AddToEndSingleStrategy.class);

            this.visible = visible;
        }

        @Override
        public final void apply(MvpView subjectPackageView) {
            ((SubjectPackageView) subjectPackageView).showContentLoadingView(visible);
        }
    }

    @Override
    public final void setSubjectPackages(List<SelectSubjectPackageModel> packages) {
        SetSubjectPackagesCommand setSubjectPackagesCommand = new SetSubjectPackagesCommand(packages);

        viewCommands.beforeApply(setSubjectPackagesCommand);

        if (hasNotView()) {
            return;
        }

        for (SubjectPackageView subjectPackageView : this.views) {
            subjectPackageView.setSubjectPackages(packages);
        }

        viewCommands.afterApply(setSubjectPackagesCommand);
    }

    /**
     * The list reference itself is stored, not a copy, so changes made to that list after the call
     * appear when the command is replayed.
     */
    public final class SetSubjectPackagesCommand extends ViewCommand {
        public final List<SelectSubjectPackageModel> packages;

        public SetSubjectPackagesCommand(List<SelectSubjectPackageModel> packages) {
            super("setSubjectPackages", AddToEndSingleStrategy.class);

            this.packages = packages;
        }

        @Override
        public final void apply(MvpView subjectPackageView) {
            ((SubjectPackageView) subjectPackageView).setSubjectPackages(packages);
        }
    }

    @Override
    public final void setTitle(String title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);

        viewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (SubjectPackageView subjectPackageView : this.views) {
            subjectPackageView.setTitle(title);
        }

        viewCommands.afterApply(setTitleCommand);
    }

    /**
     * The newest title replaces any earlier queued title.
     */
    public final class SetTitleCommand extends ViewCommand {
        public final String title;

        public SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);

            this.title = title;
        }

        @Override
        public final void apply(MvpView subjectPackageView) {
            ((SubjectPackageView) subjectPackageView).setTitle(title);
        }
    }

    /**
     * The title argument is stored as promoText and replayed as the promo block text, and only the
     * latest promo call is kept.
     */
    @Override
    public final void showPromoBlock(String title) {
        ShowPromoCommand showPromoCommand = new ShowPromoCommand(title);

        viewCommands.beforeApply(showPromoCommand);

        if (hasNotView()) {
            return;
        }

        for (SubjectPackageView subjectPackageView : this.views) {
            subjectPackageView.showPromoBlock(title);
        }

        viewCommands.afterApply(showPromoCommand);
    }

    public final class ShowPromoCommand extends ViewCommand {
        public final String promoText;

        public ShowPromoCommand(String promoText) {
            super("showPromoBlock", AddToEndSingleStrategy.class);

            this.promoText = promoText;
        }

        @Override
        public final void apply(MvpView subjectPackageView) {
            ((SubjectPackageView) subjectPackageView).showPromoBlock(promoText);
        }
    }

    /**
     * SkipStrategy means a request made with no view attached is dropped, not deferred.
     */
    @Override
    public final void openAuthorizationScreen() {
        SubjectPackageViewState.OpenAuthorizationCommand openAuthorizationCommand = new SubjectPackageViewState.OpenAuthorizationCommand();
        viewCommands.beforeApply(openAuthorizationCommand);

        if (hasNotView()) {
            return;
        }

        for (SubjectPackageView subjectPackageView : this.views) {
            subjectPackageView.openAuthorizationScreen();
        }

        viewCommands.afterApply(openAuthorizationCommand);
    }

    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(MvpView subjectPackageView) {
            ((SubjectPackageView) subjectPackageView).openAuthorizationScreen();
        }
    }

    /**
     * All twelve arguments are forwarded unchanged, but the command holding them is skipped, so a
     * dialog requested while detached never appears.
     */
    @Override
    public final void showAppDialog(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positive, Function1<? super BaseBindingDialogFragment<?>, Unit> negative, String positiveButtonTxt, String negativeButtonTxt, Boolean pharseChoose, String tag, boolean showNegativeButton, boolean isCancelable, boolean useBoldText) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(dialogId, title, message, positive, negative, positiveButtonTxt, negativeButtonTxt, pharseChoose, tag, showNegativeButton, isCancelable, useBoldText);
        viewCommands.beforeApply(showAppDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (SubjectPackageView subjectPackageView : this.views) {
            subjectPackageView.showAppDialog(dialogId, title, message, positive, negative, positiveButtonTxt, negativeButtonTxt, pharseChoose, tag, showNegativeButton, isCancelable, useBoldText);
        }

        viewCommands.afterApply(showAppDialogCommand);
    }

    public final class ShowAppDialogCommand extends ViewCommand {
        public final int dialogId;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String positiveLabel;
        public final String negativeLabel;
        /**
         * As in the constructor, extraText holds pharseChoose, extraTag holds tag, cancelable
         * holds showNegativeButton, outsideCancelable holds isCancelable and fullscreen holds
         * useBoldText.
         */
        public final Boolean extraText;
        public final String extraTag;
        public final boolean cancelable;
        public final boolean outsideCancelable;
        public final boolean fullscreen;

        public ShowAppDialogCommand(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveLabel, String negativeLabel, Boolean extraText, String extraTag, boolean cancelable, boolean outsideCancelable, boolean fullscreen) {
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

        /**
         * Fields are passed back in constructor order, so each argument returns to the parameter
         * slot it came from.
         */
        @Override
        public final void apply(MvpView subjectPackageView) {
            ((SubjectPackageView) subjectPackageView).showAppDialog(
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

    /**
     * Restart uses SkipStrategy, so views that attach later do not receive it.
     */
    @Override
    public final void restartMainScreen() {
        final RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectPackageView view : this.views) {
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The latest loading flag is replayed to a newly attached view.
     */
    @Override
    public final void showLoading(boolean show) {
        final ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectPackageView view : this.views) {
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Here the deep link command is queued with AddToEndSingleStrategy, so the newest link, null
     * included, is routed again each time a view attaches.
     */
    @Override
    public final void routeByDeepLink(@Nullable String link) {
        final RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectPackageView view : this.views) {
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queued like routeByDeepLink, so every view that attaches later is shown the blocked dialog
     * again.
     */
    @Override
    public final void showBlockedDialog() {
        final ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectPackageView view : this.views) {
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The newest link stays queued and is delivered again to each view that attaches later.
     */
    @Override
    public final void navigateToMainScreenForDeeplink(@Nullable String link) {
        final NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SubjectPackageView view : this.views) {
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The command classes below serve the shared base screen methods; each apply casts its target
     * to SubjectPackageView, so applying one to another view type throws ClassCastException.
     */
    public final class RestartMainScreenCommand extends ViewCommand {

        public RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectPackageView) viewObject).restartMainScreen();
        }
    }

    /**
     * Holds the loading flag; a newer showLoading command replaces this one in the queue.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean show;

        public ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectPackageView) viewObject).showLoading(show);
        }
    }

    /**
     * Holds the link exactly as passed; the null case is not checked here.
     */
    public final class RouteByDeepLinkCommand extends ViewCommand {
        public final String link;

        public RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectPackageView) viewObject).routeByDeepLink(link);
        }
    }

    /**
     * Carries no data, so a replay simply repeats the call.
     */
    public final class ShowBlockedDialogCommand extends ViewCommand {

        public ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectPackageView) viewObject).showBlockedDialog();
        }
    }

    /**
     * Holds the link passed to navigateToMainScreenForDeeplink and replays it unchanged.
     */
    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand {
        public final String link;

        public NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((SubjectPackageView) viewObject).navigateToMainScreenForDeeplink(link);
        }
    }
}
