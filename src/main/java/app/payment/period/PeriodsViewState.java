/*
 * Moxy view state for PeriodsView: each call on it is wrapped in a ViewCommand, offered to the
 * command queue, and then forwarded to each attached view. The queue keeps or drops commands
 * according to each command's strategy, so a view that attaches later is brought up to date by
 * replaying the kept commands through their apply methods. Each public method follows the same
 * three steps: beforeApply, deliver to the views, afterApply. The matching inner command class
 * stores the arguments that replay needs. SkipStrategy commands reach only the views attached at
 * call time.
 */
package app.payment.period;

import java.util.Iterator;
import moxy.MvpView;
import org.jetbrains.annotations.Nullable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel;

/**
 * Callers talk to this object as if it were the view; the real views live in the inherited views
 * collection.
 */
public final class PeriodsViewState extends MvpViewState<PeriodsView> implements PeriodsView {

    @Override
	public final void showContentLoadingView(boolean isActive) {
        // The command is built first so the queue can record the call even when no view is
        // attached yet.
        ViewCommand<PeriodsView> showContentLoadingCommand
                = new ShowContentLoadingCommand(isActive);
        // beforeApply must run before the early return. With AddToEndSingleStrategy it replaces
        // any earlier loading command, so calls of true then false leave only false to replay.
        viewCommands.beforeApply(showContentLoadingCommand);

        // With no view attached the call ends here, and the queued command carries it to the next
        // view that attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly, not through the command's apply.
        Iterator<PeriodsView> it = views.iterator();
        while (it.hasNext()) {
			PeriodsView view = it.next();
            view.showContentLoadingView(isActive);
        }
        // The early return above skips afterApply, so it runs only after the views have been
        // updated.
        viewCommands.afterApply(showContentLoadingCommand);
    }

    @Override
	public final void setTitle(String title) {
        ViewCommand<PeriodsView> setTitleCommand
                = new SetTitleCommand(title);
        // Only the latest title stays queued for replay.
        viewCommands.beforeApply(setTitleCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<PeriodsView> it = views.iterator();
        while (it.hasNext()) {
			PeriodsView view = it.next();
            view.setTitle(title);
        }
        viewCommands.afterApply(setTitleCommand);
    }

    @Override
	public final void showPromoBlock(String text) {
        ViewCommand<PeriodsView> showPromoBlockCommand
                = new ShowPromoBlockCommand(text);
        // Only the latest promo text stays queued for replay.
        viewCommands.beforeApply(showPromoBlockCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<PeriodsView> it = views.iterator();
        while (it.hasNext()) {
			PeriodsView view = it.next();
            view.showPromoBlock(text);
        }
        viewCommands.afterApply(showPromoBlockCommand);
    }

    @Override
	public final void openAuthorizationScreen() {
        ViewCommand<PeriodsView> openAuthorizationScreenCommand
                = new OpenAuthorizationCommand();
        // SkipStrategy keeps this command out of the queue, so the request is lost if no view is
        // attached and is never replayed to a later view.
        viewCommands.beforeApply(openAuthorizationScreenCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<PeriodsView> it = views.iterator();
        while (it.hasNext()) {
			PeriodsView view = it.next();
            view.openAuthorizationScreen();
        }
        viewCommands.afterApply(openAuthorizationScreenCommand);
    }

    @Override
	public final void setPeriods(List<SelectPeriodModel> period) {
        // The command keeps the list reference it was given, so a replay shows that list as it is
        // at replay time.
        ViewCommand<PeriodsView> setPeriodsCommand
                = new SetPeriodsCommand(period);
        // A second setPeriods call replaces the first in the queue, so only the latest list is
        // replayed.
        viewCommands.beforeApply(setPeriodsCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<PeriodsView> it = views.iterator();
        while (it.hasNext()) {
			PeriodsView view = it.next();
            view.setPeriods(period);
        }
        viewCommands.afterApply(setPeriodsCommand);
    }

    @Override
	public final void showAppDialog(int type, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositiveClick, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegativeClick, String positiveButtonText, String negativeButtonText, Boolean cancelable, String dialogTag, boolean blockContentClick, boolean canSwipe, boolean animateCancel) {
        // The command stores both click callbacks along with the texts and flags, so all twelve
        // arguments reach the view unchanged.
        ViewCommand<PeriodsView> showAppDialogCommand
                = new ShowAppDialogCommand(type, title, message, onPositiveClick, onNegativeClick, positiveButtonText, negativeButtonText, cancelable, dialogTag, blockContentClick, canSwipe, animateCancel);
        // Under SkipStrategy the dialog goes only to the views attached now and is not shown again
        // to a view attached later.
        viewCommands.beforeApply(showAppDialogCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<PeriodsView> it = views.iterator();
        while (it.hasNext()) {
			PeriodsView view = it.next();
            view.showAppDialog(type, title, message, onPositiveClick, onNegativeClick, positiveButtonText, negativeButtonText, cancelable, dialogTag, blockContentClick, canSwipe, animateCancel);
        }
        viewCommands.afterApply(showAppDialogCommand);
    }

    @Override
	public final void restorePeriodSelection(SelectPeriodModel period, boolean select) {
        ViewCommand<PeriodsView> restorePeriodSelectionCommand
                = new RestorePeriodSelectionCommand(period, select);
        // Only the last selection call survives in the queue: (A, true) followed by (B, false)
        // replays just (B, false), so A's selection is not restored.
        viewCommands.beforeApply(restorePeriodSelectionCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<PeriodsView> it = views.iterator();
        while (it.hasNext()) {
			PeriodsView view = it.next();
            view.restorePeriodSelection(period, select);
        }
        viewCommands.afterApply(restorePeriodSelectionCommand);
    }

    /**
     * The tag string passed to super names the view method this command repeats, and the strategy
     * class decides how the queue treats it.
     */
    public final class ShowContentLoadingCommand extends ViewCommand<PeriodsView> {
        public final boolean isActive;

        public ShowContentLoadingCommand(boolean isActive) {
            super("showContentLoadingView", AddToEndSingleStrategy.class);
            this.isActive = isActive;
        }

        /**
         * Runs when the queue replays its commands to a newly attached view.
         */
        @Override
		public void apply(PeriodsView view) {
            view.showContentLoadingView(isActive);
        }
    }

    public final class SetTitleCommand extends ViewCommand<PeriodsView> {
        public final String title;

        public SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
		public void apply(PeriodsView view) {
            view.setTitle(title);
        }
    }

    public final class ShowPromoBlockCommand extends ViewCommand<PeriodsView> {
        public final String text;

        public ShowPromoBlockCommand(String text) {
            super("showPromoBlock", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
		public void apply(PeriodsView view) {
            view.showPromoBlock(text);
        }
    }

    /**
     * Holds no fields because the view method takes no arguments.
     */
    public final class OpenAuthorizationCommand extends ViewCommand<PeriodsView> {

        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
		public void apply(PeriodsView view) {
            view.openAuthorizationScreen();
        }
    }

    public final class SetPeriodsCommand extends ViewCommand<PeriodsView> {
        public final List<SelectPeriodModel> period;

        public SetPeriodsCommand(List<SelectPeriodModel> period) {
            super("setPeriods", AddToEndSingleStrategy.class);
            this.period = period;
        }

        @Override
		public void apply(PeriodsView view) {
            view.setPeriods(period);
        }
    }

    /**
     * Keeps every showAppDialog argument as a field so that apply can repeat the exact call.
     */
    public final class ShowAppDialogCommand extends ViewCommand<PeriodsView> {
        public final int type;

        public final String title;

        public final String message;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositiveClick;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegativeClick;

        public final String positiveButtonText;

        public final String negativeButtonText;

        public final Boolean cancelable;

        public final String dialogTag;

        public final boolean blockContentClick;

        public final boolean canSwipe;

        public final boolean animateCancel;

        public ShowAppDialogCommand(int type, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositiveClick, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegativeClick, String positiveButtonText, String negativeButtonText, Boolean cancelable, String dialogTag, boolean blockContentClick, boolean canSwipe, boolean animateCancel) {
            super("showAppDialog", SkipStrategy.class);
            this.type = type;
            this.title = title;
            this.message = message;
            this.onPositiveClick = onPositiveClick;
            this.onNegativeClick = onNegativeClick;
            this.positiveButtonText = positiveButtonText;
            this.negativeButtonText = negativeButtonText;
            this.cancelable = cancelable;
            this.dialogTag = dialogTag;
            this.blockContentClick = blockContentClick;
            this.canSwipe = canSwipe;
            this.animateCancel = animateCancel;
        }

        @Override
		public void apply(PeriodsView view) {
            view.showAppDialog(type, title, message, onPositiveClick, onNegativeClick, positiveButtonText, negativeButtonText, cancelable, dialogTag, blockContentClick, canSwipe, animateCancel);
        }
    }

    /**
     * Stores the period and flag exactly as given and passes them back to the view on replay.
     */
    public final class RestorePeriodSelectionCommand extends ViewCommand<PeriodsView> {
        public final SelectPeriodModel period;

        public final boolean select;

        public RestorePeriodSelectionCommand(SelectPeriodModel period, boolean select) {
            super("restorePeriodSelection", AddToEndSingleStrategy.class);
            this.period = period;
            this.select = select;
        }

        @Override
		public void apply(PeriodsView view) {
            view.restorePeriodSelection(period, select);
        }
    }

    /**
     * The remaining screen methods follow the same pattern, looping over views with for-each.
     */
    @Override
    public final void restartMainScreen() {
        // SkipStrategy: the restart request is not replayed to views attached later.
        final RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PeriodsView view : this.views) {
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading(boolean show) {
        // This command is a different kind from showContentLoadingView's, so each keeps its own
        // latest flag in the queue.
        final ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PeriodsView view : this.views) {
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void routeByDeepLink(@Nullable String link) {
        // Under AddToEndSingleStrategy the last deep link stays queued, so every newly attached
        // view receives it again on replay.
        final RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PeriodsView view : this.views) {
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showBlockedDialog() {
        // This command also stays queued, so a view attached later is shown the blocked dialog
        // again.
        final ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PeriodsView view : this.views) {
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void navigateToMainScreenForDeeplink(@Nullable String link) {
        // Only the latest link is kept. It is replayed like routeByDeepLink but as a separate
        // command kind, so the two do not replace each other.
        final NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (PeriodsView view : this.views) {
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * These commands extend raw ViewCommand, so apply receives an MvpView and casts it; a view
     * that is not a PeriodsView throws ClassCastException.
     */
    public final class RestartMainScreenCommand extends ViewCommand {

        public RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((PeriodsView) viewObject).restartMainScreen();
        }
    }

    /**
     * Same replay rule as the typed commands: a newer instance replaces an older one in the queue.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean show;

        public ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((PeriodsView) viewObject).showLoading(show);
        }
    }

    /**
     * Holds the link, which may be null, until replay.
     */
    public final class RouteByDeepLinkCommand extends ViewCommand {
        public final String link;

        public RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((PeriodsView) viewObject).routeByDeepLink(link);
        }
    }

    /**
     * Carries no state, so a repeated call simply replaces the queued instance with an identical
     * one.
     */
    public final class ShowBlockedDialogCommand extends ViewCommand {

        public ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView viewObject) {
            ((PeriodsView) viewObject).showBlockedDialog();
        }
    }

    /**
     * Holds the link, which may be null, and replays it through the cast view.
     */
    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand {
        public final String link;

        public NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(MvpView viewObject) {
            ((PeriodsView) viewObject).navigateToMainScreenForDeeplink(link);
        }
    }
}
