/*
 * Buffers the payment screen's view calls and forwards them to attached views. Each method builds
 * a ViewCommand from its arguments and queues it in the inherited viewCommands. It returns early
 * when hasNotView reports no attached view; otherwise it calls the same method on every view in
 * views, then afterApply. Every payment-specific setter and toggle uses AddToEndSingleStrategy, so
 * the latest call per tag is replayed to views that attach later. The authorization, dialog,
 * restart, deep-link and blocked-dialog calls are skipped and reach only views attached at the
 * time.
 */
package app.mvp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel;

import app.ui.base.BaseBindingDialogFragment;

/**
 * Implements PaymentView so callers can use it at any time. views and viewCommands come from
 * MvpViewState, and this class only decides what each call records and forwards.
 */
public final class PaymentViewState extends MvpViewState<PaymentView> implements PaymentView {


    /**
     * Example: setImage("u1") then setImage("u2") with no view attached queues one SetImageCommand
     * holding "u2". Attaching a view then calls setImage("u2") once.
     */
    @Override
    public final void setImage(@NotNull String imageUrl) {
        SetImageCommand command = new SetImageCommand(imageUrl);
        // Queued before checking for views, so the latest image survives a period with no attached
        // view. The strategy first drops any earlier command tagged setImage.
        viewCommands.beforeApply(command);

        // The early return skips both the forwarding loop and afterApply. The queued command is
        // what the next attached view will receive.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly; the command's apply is not used here.
        for (PaymentView item : views) {
            item.setImage(imageUrl);
        }

        // afterApply lets the strategy act once delivery is done. AddToEndSingleStrategy leaves
        // the command in the queue afterwards.
        viewCommands.afterApply(command);
    }

    /**
     * Stored under the tag setFirstPeriod, separate from setPeriod, so the latest first period and
     * the latest period are both kept and replayed.
     */
    @Override
    public final void setFirstPeriod(@NotNull String firstPeriod) {
        SetFirstPeriodCommand command = new SetFirstPeriodCommand(firstPeriod);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setFirstPeriod(firstPeriod);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setPeriod(@NotNull String period) {
        SetPeriodCommand command = new SetPeriodCommand(period);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setPeriod(period);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The list passed in is stored by reference in SetSelectedSubjectsCommand. Changes made to it
     * after this call also appear when the command is replayed.
     */
    @Override
    public final void setSelectedSubjects(@NotNull List<SelectSubjectModel> selectedSubjects) {
        SetSelectedSubjectsCommand command = new SetSelectedSubjectsCommand(selectedSubjects);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setSelectedSubjects(selectedSubjects);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each price setter has its own tag (setPricePerMonth, setPrice, setOldPrice,
     * setNextPeriodPrice), so setting one never removes another from the queue.
     */
    @Override
    public final void setPricePerMonth(@NotNull String pricePerMonth) {
        SetPricePerMonthCommand command = new SetPricePerMonthCommand(pricePerMonth);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setPricePerMonth(pricePerMonth);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces any queued button text, so only the last text passed is replayed to a view that
     * attaches later.
     */
    @Override
    public final void setBuyButtonText(@NotNull String buttonText) {
        SetBuyButtonTextCommand command = new SetBuyButtonTextCommand(buttonText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setBuyButtonText(buttonText);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setBenefit(@NotNull String benefit) {
        SetBenefitCommand command = new SetBenefitCommand(benefit);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setBenefit(benefit);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setNextPeriodPrice(@NotNull String price) {
        SetNextPeriodPriceCommand command = new SetNextPeriodPriceCommand(price);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setNextPeriodPrice(price);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Order matters on replay, because AddToEndSingleStrategy moves a repeated command to the end.
     * hideOldPrice() then setOldPrice("x") while detached replays hide first and set second.
     * setOldPrice("x") then hideOldPrice() replays them the other way round.
     */
    @Override
    public final void setOldPrice(@NotNull String price) {
        SetOldPriceCommand command = new SetOldPriceCommand(price);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setOldPrice(price);
        }

        viewCommands.afterApply(command);
    }

    /**
     * showPayLoadingView(true) then showPayLoadingView(false) before any view attaches leaves only
     * the false command. A new view therefore does not start with the pay loading view shown.
     */
    @Override
    public final void showPayLoadingView(boolean isLoading) {
        ShowPayLoadingViewCommand command = new ShowPayLoadingViewCommand(isLoading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.showPayLoadingView(isLoading);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The flag kept is the last value passed. With two views attached, the loop sets both to it.
     */
    @Override
    public final void setPayButtonEnabled(boolean isEnabled) {
        SetPayButtonEnabledCommand command = new SetPayButtonEnabledCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setPayButtonEnabled(isEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setPrice(@NotNull String price) {
        SetPriceCommand command = new SetPriceCommand(price);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setPrice(price);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setLegalText(@NotNull String legalText) {
        SetLegalTextCommand command = new SetLegalTextCommand(legalText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setLegalText(legalText);
        }

        viewCommands.afterApply(command);
    }

    /**
     * hideContentLoading takes no argument, yet it is still stored. After one call, each view
     * attached later also gets it on replay, and repeated calls keep a single queued copy.
     */
    @Override
    public final void hideContentLoading() {
        HideContentLoadingCommand command = new HideContentLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.hideContentLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * dismiss is queued with AddToEndSingleStrategy rather than skipped. It stays in the queue
     * after delivery, so a view attached afterwards is also dismissed on replay.
     */
    @Override
    public final void dismiss() {
        DismissCommand command = new DismissCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.dismiss();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares no tag with setOldPrice; their relative replay order follows the order of the most
     * recent call to each.
     */
    @Override
    public final void hideOldPrice() {
        HideOldPriceCommand command = new HideOldPriceCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.hideOldPrice();
        }

        viewCommands.afterApply(command);
    }

    /**
     * setSubjectPackage and setAllSubjects use separate tags, and each keeps only its most recent
     * string.
     */
    @Override
    public final void setSubjectPackage(@NotNull String subjectPackage) {
        SetSubjectPackageCommand command = new SetSubjectPackageCommand(subjectPackage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setSubjectPackage(subjectPackage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setAllSubjects(@NotNull String subjects) {
        SetAllSubjectsCommand command = new SetAllSubjectsCommand(subjects);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.setAllSubjects(subjects);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A skipped command: with no attached view the request to open authorization is dropped, since
     * nothing is queued for replay.
     */
    @Override
    public final void openAuthorizationScreen() {
        OpenAuthorizationCommand command = new OpenAuthorizationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The whole argument list, including both callbacks, is assigned to the command's fields in
     * declaration order and forwarded unchanged to each view.
     */
    @Override
    public final void showAppDialog(int title, String heading, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> onSubmit, Function1<? super BaseBindingDialogFragment<?>, Unit> onCancel, String buttonSubmit, String buttonCancel, Boolean singleChooseButton, String tag, boolean cancelable, boolean horizontalSmallIcon, boolean hideTheme) {
        ShowAppDialogCommand command = new ShowAppDialogCommand(title, heading, description, onSubmit, onCancel, buttonSubmit, buttonCancel, singleChooseButton, tag, cancelable, horizontalSmallIcon, hideTheme);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.showAppDialog(title, heading, description, onSubmit, onCancel, buttonSubmit, buttonCancel, singleChooseButton, tag, cancelable, horizontalSmallIcon, hideTheme);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Every command tag in this class matches the method it replays, and that tag is what
     * AddToEndSingleStrategy compares when it replaces an older entry.
     */
    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        /**
         * A raw ViewCommand: apply gets an MvpView and casts it. The queue replays only into this
         * view state's views, which are PaymentView instances.
         */
        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).openAuthorizationScreen();
        }
    }

    /**
     * Holds two callbacks. Because the command is skipped, the queue does not keep it after the
     * call, so it does not hold on to those callbacks.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int title;
        public final String heading;
        public final String description;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onSubmit;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onCancel;
        public final String buttonSubmit;
        public final String buttonCancel;
        /**
         * A boxed Boolean that may be null, unlike the three primitive flags declared after tag.
         */
        public final Boolean singleChooseButton;
        public final String tag;
        public final boolean cancelable;
        public final boolean horizontalSmallIcon;
        public final boolean hideTheme;

        public ShowAppDialogCommand(int title, String heading, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> onSubmit, Function1<? super BaseBindingDialogFragment<?>, Unit> onCancel, String buttonSubmit, String buttonCancel, Boolean singleChooseButton, String tag, boolean cancelable, boolean horizontalSmallIcon, boolean hideTheme) {
            super("showAppDialog", SkipStrategy.class);
            this.title = title;
            this.heading = heading;
            this.description = description;
            this.onSubmit = onSubmit;
            this.onCancel = onCancel;
            this.buttonSubmit = buttonSubmit;
            this.buttonCancel = buttonCancel;
            this.singleChooseButton = singleChooseButton;
            this.tag = tag;
            this.cancelable = cancelable;
            this.horizontalSmallIcon = horizontalSmallIcon;
            this.hideTheme = hideTheme;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).showAppDialog(this.title, this.heading, this.description, this.onSubmit, this.onCancel, this.buttonSubmit, this.buttonCancel, this.singleChooseButton, this.tag, this.cancelable, this.horizontalSmallIcon, this.hideTheme);
        }
    }

    public final class DismissCommand extends ViewCommand {
        public DismissCommand() {
            super("dismiss", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).dismiss();
        }
    }

    /**
     * Holds the flag from one call, and the queue keeps at most one command with this tag at a
     * time.
     */
    public final class SetPayButtonEnabledCommand extends ViewCommand {
        public final boolean isEnabled;

        public SetPayButtonEnabledCommand(boolean isEnabled) {
            super("setPayButtonEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setPayButtonEnabled(this.isEnabled);
        }
    }

    public final class SetNextPeriodPriceCommand extends ViewCommand {
        @NotNull
        public final String price;

        public SetNextPeriodPriceCommand(@NotNull String price) {
            super("setNextPeriodPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setNextPeriodPrice(this.price);
        }
    }

    /**
     * The period text is fixed at construction, so replay shows the value from the call that
     * created this command.
     */
    public final class SetFirstPeriodCommand extends ViewCommand {
        @NotNull
        public final String firstPeriod;

        public SetFirstPeriodCommand(@NotNull String firstPeriod) {
            super("setFirstPeriod", AddToEndSingleStrategy.class);
            this.firstPeriod = firstPeriod;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setFirstPeriod(this.firstPeriod);
        }
    }

    public final class ShowPayLoadingViewCommand extends ViewCommand {
        public final boolean isLoading;

        public ShowPayLoadingViewCommand(boolean isLoading) {
            super("showPayLoadingView", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).showPayLoadingView(this.isLoading);
        }
    }

    public final class HideContentLoadingCommand extends ViewCommand {
        public HideContentLoadingCommand() {
            super("hideContentLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).hideContentLoading();
        }
    }

    public final class HideOldPriceCommand extends ViewCommand {
        public HideOldPriceCommand() {
            super("hideOldPrice", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).hideOldPrice();
        }
    }

    public final class SetBenefitCommand extends ViewCommand {
        @NotNull
        public final String benefit;

        public SetBenefitCommand(@NotNull String benefit) {
            super("setBenefit", AddToEndSingleStrategy.class);
            this.benefit = benefit;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setBenefit(this.benefit);
        }
    }

    public final class SetPricePerMonthCommand extends ViewCommand {
        @NotNull
        public final String pricePerMonth;

        public SetPricePerMonthCommand(@NotNull String pricePerMonth) {
            super("setPricePerMonth", AddToEndSingleStrategy.class);
            this.pricePerMonth = pricePerMonth;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setPricePerMonth(this.pricePerMonth);
        }
    }

    public final class SetOldPriceCommand extends ViewCommand {
        @NotNull
        public final String price;

        public SetOldPriceCommand(@NotNull String price) {
            super("setOldPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setOldPrice(this.price);
        }
    }

    public final class SetPriceCommand extends ViewCommand {
        @NotNull
        public final String price;

        public SetPriceCommand(@NotNull String price) {
            super("setPrice", AddToEndSingleStrategy.class);
            this.price = price;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setPrice(this.price);
        }
    }

    public final class SetBuyButtonTextCommand extends ViewCommand {
        @NotNull
        public final String buttonText;

        public SetBuyButtonTextCommand(@NotNull String buttonText) {
            super("setBuyButtonText", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setBuyButtonText(this.buttonText);
        }
    }

    public final class SetLegalTextCommand extends ViewCommand {
        @NotNull
        public final String legalText;

        public SetLegalTextCommand(@NotNull String legalText) {
            super("setLegalText", AddToEndSingleStrategy.class);
            this.legalText = legalText;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setLegalText(this.legalText);
        }
    }

    public final class SetAllSubjectsCommand extends ViewCommand {
        @NotNull
        public final String subjects;

        public SetAllSubjectsCommand(@NotNull String subjects) {
            super("setAllSubjects", AddToEndSingleStrategy.class);
            this.subjects = subjects;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setAllSubjects(this.subjects);
        }
    }

    /**
     * Holds the caller's list itself, not a copy, as assigned in the constructor below.
     */
    public final class SetSelectedSubjectsCommand extends ViewCommand {
        @NotNull
        public final List<SelectSubjectModel> selectedSubjects;

        public SetSelectedSubjectsCommand(@NotNull List<SelectSubjectModel> selectedSubjects) {
            super("setSelectedSubjects", AddToEndSingleStrategy.class);
            this.selectedSubjects = selectedSubjects;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setSelectedSubjects(this.selectedSubjects);
        }
    }

    public final class SetSubjectPackageCommand extends ViewCommand {
        @NotNull
        public final String subjectPackage;

        public SetSubjectPackageCommand(@NotNull String subjectPackage) {
            super("setSubjectPackage", AddToEndSingleStrategy.class);
            this.subjectPackage = subjectPackage;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setSubjectPackage(this.subjectPackage);
        }
    }

    public final class SetPeriodCommand extends ViewCommand {
        @NotNull
        public final String period;

        public SetPeriodCommand(@NotNull String period) {
            super("setPeriod", AddToEndSingleStrategy.class);
            this.period = period;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setPeriod(this.period);
        }
    }

    /**
     * Holds the URL string as given; nothing in this class checks or loads it.
     */
    public final class SetImageCommand extends ViewCommand {
        @NotNull
        public final String imageUrl;

        public SetImageCommand(@NotNull String imageUrl) {
            super("setImage", AddToEndSingleStrategy.class);
            this.imageUrl = imageUrl;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PaymentView) mvpView).setImage(this.imageUrl);
        }
    }

    /**
     * restartMainScreen comes from the inherited screen interface and is skipped, so it runs only
     * on views attached at the call.
     */
    @Override
    public final void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Generic ViewCommand<PaymentView> form: apply is typed and needs no cast. The package-private
     * constructor means only app.mvp code can create it.
     */
    public final class RestartMainScreenCommand extends ViewCommand<PaymentView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.restartMainScreen();
        }
    }

    /**
     * This is the inherited general loading toggle with its own tag, showLoading, separate from
     * showPayLoadingView. Both can be queued at once and replay in the order of their last calls.
     */
    @Override
    public final void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    public final class ShowLoadingCommand extends ViewCommand<PaymentView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(PaymentView view) {
            view.showLoading(this.show);
        }
    }

    /**
     * The deep link is forwarded only to views attached now. Under SkipStrategy nothing is kept,
     * so a link routed while detached is lost.
     */
    @Override
    public final void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public final class RouteByDeepLinkCommand extends ViewCommand<PaymentView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(PaymentView view) {
            view.routeByDeepLink(this.link);
        }
    }

    /**
     * Same skip behavior: only views attached at the call are asked to show the blocked dialog.
     */
    @Override
    public final void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public final class ShowBlockedDialogCommand extends ViewCommand<PaymentView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(PaymentView view) {
            view.showBlockedDialog();
        }
    }

    /**
     * Takes a link like routeByDeepLink but invokes a different view method, and neither command
     * is stored for replay.
     */
    @Override
    public final void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentView item : views) {
            item.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<PaymentView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(PaymentView view) {
            view.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
