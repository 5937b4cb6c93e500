/*
 * Moxy view state for PremiumView that lets callers call the view whether or not one is attached.
 * Each method wraps its arguments in a nested ViewCommand and hands it to the inherited
 * viewCommands queue with beforeApply. It then forwards the call to every view in the inherited
 * views collection and ends with afterApply. The strategy each command names decides what the
 * queue keeps for replay through apply when a view attaches. SkipStrategy commands are never kept,
 * while showUserName, showLoading, routeByDeepLink, showBlockedDialog and
 * navigateToMainScreenForDeeplink use AddToEndSingleStrategy and keep their latest call.
 */
package app.presentation.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;
import java.util.Iterator;

public final class PremiumViewStateProxy extends MvpViewState<PremiumView> implements PremiumView {
    @Override
    public final void openAuthorizationScreen() {
        // The command is built even when no view is attached, because the queue, not this method,
        // decides whether to keep it.
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        // beforeApply must come before the view check, since that is where a strategy stores a
        // command and an early return must not skip it. SkipStrategy stores nothing, so this call
        // is lost when no view is attached.
        viewCommands.beforeApply(command);
        // With no view attached the method returns before afterApply; views that attach later only
        // see what the strategy kept.
        if (this.hasNotView()) {
            return;
        }
        // Attached views get the direct call; the command's apply is used only when replaying
        // queued state.
        for (PremiumView premiumView : views) {
            premiumView.openAuthorizationScreen();
        }
        // afterApply lets the strategy drop or keep the command once it has been delivered.
        viewCommands.afterApply(command);
    }

    @Override
    public final void openSubjectsPaymentScreen() {
        // Navigation commands use SkipStrategy, so opening the payment screen while no view is
        // attached does nothing and is not repeated on the next attach.
        OpenSubjectsPaymentScreenCommand command = new OpenSubjectsPaymentScreenCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.openSubjectsPaymentScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showAppDialog(final int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveText, String negativeText, Boolean dismissOnTouch, String tag, final boolean cancelable, final boolean withProgress, final boolean withDivider) {
        // The callbacks and texts go into the command only for the queue; with SkipStrategy it is
        // not kept, so the dialog shows only on views attached right now.
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogId, title, message, onPositive, onNegative, positiveText, negativeText, dismissOnTouch, tag, cancelable, withProgress, withDivider);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            // dismissOnTouch is a boxed Boolean and is passed through unchanged, null included.
            premiumView.showAppDialog(dialogId, title, message, onPositive, onNegative, positiveText, negativeText, dismissOnTouch, tag, cancelable, withProgress, withDivider);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setFullPremiumSubscription() {
        // setFullPremiumSubscription and the other subscription setters use SkipStrategy, so a
        // view attached after the call receives no subscription state from this proxy.
        SetFullPremiumSubscriptionCommand command = new SetFullPremiumSubscriptionCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.setFullPremiumSubscription();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setNotFullPremiumSubscription() {
        SetNotFullPremiumSubscriptionCommand command = new SetNotFullPremiumSubscriptionCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.setNotFullPremiumSubscription();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openSubjectsScreen() {
        // SkipStrategy: a navigation not delivered now is not retried.
        OpenSubjectsScreenCommand command = new OpenSubjectsScreenCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.openSubjectsScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setFreemiumClassSubscription() {
        SetFreemiumClassSubscriptionCommand command = new SetFreemiumClassSubscriptionCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.setFreemiumClassSubscription();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setFreemiumSubscription() {
        // Like the other subscription setters this uses SkipStrategy, so nothing is queued.
        SetFreemiumSubscriptionCommand command = new SetFreemiumSubscriptionCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.setFreemiumSubscription();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showUserName(String userString) {
        // ShowUserNameCommand uses AddToEndSingleStrategy, which drops any earlier
        // ShowUserNameCommand and appends this one. For example, showUserName("A") then
        // showUserName("B") with no view leaves only the "B" command, and a view that attaches
        // then gets showUserName("B") once.
        ShowUserNameCommand command = new ShowUserNameCommand(userString);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.showUserName(userString);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setGiftsButtonVisibility(final boolean visible) {
        // SkipStrategy: a visibility change made while no view is attached is not remembered for
        // the next view.
        SetGiftsButtonVisibilityCommand command = new SetGiftsButtonVisibilityCommand(visible);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.setGiftsButtonVisibility(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setTrialSubscription(final int daysRemained) {
        // daysRemained is passed on unchanged; zero or negative values are not checked here.
        SetTrialSubscriptionCommand command = new SetTrialSubscriptionCommand(daysRemained);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.setTrialSubscription(daysRemained);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setMySubjectsButtonSubtitle(String subtitle) {
        // SkipStrategy, so a subtitle set before a view attaches never reaches it.
        SetMySubjectsButtonSubtitleCommand command = new SetMySubjectsButtonSubtitleCommand(subtitle);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PremiumView premiumView : views) {
            premiumView.setMySubjectsButtonSubtitle(subtitle);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command class pairs a tag equal to its method name with a strategy class, and keeps its
     * arguments in public final fields so apply can replay the call.
     */
    public final class SetMySubjectsButtonSubtitleCommand extends ViewCommand<PremiumView> {
        public SetMySubjectsButtonSubtitleCommand(String subtitle) {
            super("setMySubjectsButtonSubtitle", SkipStrategy.class);
            this.subtitle = subtitle;
        }

        public final String subtitle;

        @Override
        public final void apply(PremiumView view) {
            view.setMySubjectsButtonSubtitle(subtitle);
        }
    }

    public final class OpenSubjectsPaymentScreenCommand extends ViewCommand<PremiumView> {
        public OpenSubjectsPaymentScreenCommand() {
            super("openSubjectsPaymentScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(PremiumView view) {
            view.openSubjectsPaymentScreen();
        }
    }

    public final class SetFreemiumSubscriptionCommand extends ViewCommand<PremiumView> {
        public SetFreemiumSubscriptionCommand() {
            super("setFreemiumSubscription", SkipStrategy.class);
        }

        @Override
        public final void apply(PremiumView view) {
            view.setFreemiumSubscription();
        }
    }

    public final class SetGiftsButtonVisibilityCommand extends ViewCommand<PremiumView> {
        public SetGiftsButtonVisibilityCommand(final boolean visible) {
            super("setGiftsButtonVisibility", SkipStrategy.class);
            this.visible = visible;
        }

        public final boolean visible;

        @Override
        public final void apply(PremiumView view) {
            view.setGiftsButtonVisibility(visible);
        }
    }

    public final class SetTrialSubscriptionCommand extends ViewCommand<PremiumView> {
        public SetTrialSubscriptionCommand(final int daysRemained) {
            super("setTrialSubscription", SkipStrategy.class);
            this.daysRemained = daysRemained;
        }

        /**
         * Held for replay only if the strategy keeps the command, which SkipStrategy does not.
         */
        public final int daysRemained;

        @Override
        public final void apply(PremiumView view) {
            view.setTrialSubscription(daysRemained);
        }
    }

    /**
     * The only command for a PremiumView-declared method that the queue keeps; during replay apply
     * re-sends the stored name to the view.
     */
    public final class ShowUserNameCommand extends ViewCommand<PremiumView> {
        public ShowUserNameCommand(String userString) {
            super("showUserName", AddToEndSingleStrategy.class);
            this.userString = userString;
        }

        public final String userString;

        @Override
        public final void apply(PremiumView view) {
            view.showUserName(userString);
        }
    }

    public final class SetNotFullPremiumSubscriptionCommand extends ViewCommand<PremiumView> {
        public SetNotFullPremiumSubscriptionCommand() {
            super("setNotFullPremiumSubscription", SkipStrategy.class);
        }

        @Override
        public final void apply(PremiumView view) {
            view.setNotFullPremiumSubscription();
        }
    }

    public final class SetFreemiumClassSubscriptionCommand extends ViewCommand<PremiumView> {
        public SetFreemiumClassSubscriptionCommand() {
            super("setFreemiumClassSubscription", SkipStrategy.class);
        }

        @Override
        public final void apply(PremiumView view) {
            view.setFreemiumClassSubscription();
        }
    }

    public final class SetFullPremiumSubscriptionCommand extends ViewCommand<PremiumView> {
        public SetFullPremiumSubscriptionCommand() {
            super("setFullPremiumSubscription", SkipStrategy.class);
        }

        @Override
        public final void apply(PremiumView view) {
            view.setFullPremiumSubscription();
        }
    }

    public final class OpenAuthorizationScreenCommand extends ViewCommand<PremiumView> {
        public OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(PremiumView view) {
            view.openAuthorizationScreen();
        }
    }

    public final class OpenSubjectsScreenCommand extends ViewCommand<PremiumView> {
        public OpenSubjectsScreenCommand() {
            super("openSubjectsScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(PremiumView view) {
            view.openSubjectsScreen();
        }
    }

    /**
     * Holds the dialog callbacks for as long as the command lives; with SkipStrategy that is only
     * the current call.
     */
    public final class ShowAppDialogCommand extends ViewCommand<PremiumView> {
        public ShowAppDialogCommand(int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveText, String negativeText, Boolean dismissOnTouch, String tag, boolean cancelable, boolean withProgress, boolean withDivider) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogId = dialogId;
            this.title = title;
            this.message = message;
            this.onPositive = onPositive;
            this.onNegative = onNegative;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.dismissOnTouch = dismissOnTouch;
            this.tag = tag;
            this.cancelable = cancelable;
            this.withProgress = withProgress;
            this.withDivider = withDivider;
        }

        /**
         * These fields mirror the showAppDialog parameters one to one, in the order apply passes
         * them back.
         */
        public final int dialogId;

        public final String title;

        public final String message;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative;

        public final String positiveText;

        public final String negativeText;

        public final Boolean dismissOnTouch;

        public final String tag;

        public final boolean cancelable;

        public final boolean withProgress;

        public final boolean withDivider;

        @Override
        public final void apply(PremiumView view) {
            view.showAppDialog(dialogId, title, message, onPositive, onNegative, positiveText, negativeText, dismissOnTouch, tag, cancelable, withProgress, withDivider);
        }
    }

    @Override
    public void restartMainScreen() {
        // Restart uses SkipStrategy, so it reaches only views attached at call time.
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        // The explicit iterator loop behaves like the for-each loops above.
        Iterator<PremiumView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            PremiumView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<PremiumView> {

        /**
         * Package-private constructor: only code in this package, such as the method above, can
         * create it.
         */
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(PremiumView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // AddToEndSingleStrategy keeps only the newest ShowLoadingCommand. showLoading(true) then
        // showLoading(false) with no view leaves just the false command, so a view attaching later
        // is not left in the loading state.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<PremiumView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            PremiumView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<PremiumView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            // The queue matches AddToEndSingleStrategy entries by command class, so only one
            // ShowLoadingCommand survives at a time.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PremiumView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // Kept by AddToEndSingleStrategy until another routeByDeepLink replaces it, and it stays
        // queued after delivery, so a view attaching afterwards can receive the same link again.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<PremiumView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            PremiumView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<PremiumView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(PremiumView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // The blocked-dialog command is kept the same way, so it stays queued and can be shown
        // again to views attaching later.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<PremiumView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            PremiumView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<PremiumView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PremiumView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Same AddToEndSingleStrategy as routeByDeepLink but with its own command class, so the
        // two links are kept independently.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<PremiumView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            PremiumView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<PremiumView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(PremiumView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
