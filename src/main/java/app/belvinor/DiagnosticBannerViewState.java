/*
 * Stands in for DiagnosticBannerView under Moxy. Each call is wrapped in a ViewCommand and given
 * to viewCommands.beforeApply. If at least one view is attached, the call is then made on each
 * attached view, followed by viewCommands.afterApply. Each command's strategy decides what the
 * queue keeps for views that attach later: SkipStrategy commands are not kept, the deeplink
 * navigation command is kept for a single delivery, and showLoading keeps only its latest value.
 * Each command's apply repeats the call with the arguments it captured, which is how Moxy replays
 * stored commands onto a view.
 */
package app.belvinor;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel;
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.test.TestModel;

/**
 * Inherits views, the attached views, and viewCommands, the command queue, from MvpViewState;
 * hasNotView reports that no view is attached.
 */
public final class DiagnosticBannerViewState extends MvpViewState<DiagnosticBannerView> implements DiagnosticBannerView {

    @Override
    public final void showBanner(DiagnosticBannerModel diagnosticBannerModel) {
        // The command is built even when no view is attached, because the queue has to see every
        // call in order to apply its strategy.
        ShowBannerCommand command = new ShowBannerCommand(diagnosticBannerModel);
        // beforeApply runs ahead of the attached-view check so the queue can record or drop the
        // command first; with SkipStrategy nothing is kept, so a banner shown while detached never
        // appears on a view attached later.
        viewCommands.beforeApply(command);

        // With no view attached the method ends here, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same model.
        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showBanner(diagnosticBannerModel);
        }

        // afterApply runs only after all attached views have handled the call.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showTaskListScreen(TestModel test, Subject subject) {
        // Test and subject travel together in one command, so apply repeats the call with the same
        // pair.
        ShowTaskListScreenCommand command = new ShowTaskListScreenCommand(test, subject);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showTaskListScreen(test, subject);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showIntegrationCode(String codeValue) {
        // The code value is stored in the command under the field name integrationCode.
        ShowIntegrationCodeCommand command = new ShowIntegrationCodeCommand(codeValue);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            // The code is passed to the view as given; no formatting happens in this layer.
            it.next().showIntegrationCode(codeValue);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void changeButtonOnClick(DiagnosticBannerModel banner) {
        // Like the other banner commands this uses SkipStrategy, so a button change made while
        // detached is lost rather than replayed.
        ChangeButtonOnClickCommand command = new ChangeButtonOnClickCommand(banner);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().changeButtonOnClick(banner);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void navigateToMainScreenForDeeplink(String deeplink) {
        // Built with OneExecutionStateStrategy: a deeplink issued while no view is attached is sent
        // once to the next view that attaches, and is not sent again after that.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(deeplink);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().navigateToMainScreenForDeeplink(deeplink);
        }

        // For OneExecutionStateStrategy, afterApply removes the command from the queue once the
        // attached views have run it, so a view attaching later does not navigate again.
        viewCommands.afterApply(command);
    }

    @Override
    public final void openAuthorizationScreen() {
        // Takes no arguments; the command carries only its tag and strategy.
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void openTakeGiftDialog(GiftScreenTaskItemDataModel giftTask) {
        // A gift dialog requested while no view is attached is dropped, since the command uses
        // SkipStrategy.
        OpenTakeGiftDialogCommand command = new OpenTakeGiftDialogCommand(giftTask);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().openTakeGiftDialog(giftTask);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void openLink(String link) {
        OpenLinkCommand command = new OpenLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            // The link string goes to each view as given; this class neither checks it nor opens
            // it.
            it.next().openLink(link);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showAppDialog(int dialogType, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback, String positiveButtonTitle, String negativeButtonTitle, Boolean isCancelable, String neutralButtonTitle, boolean outsideTouchCancel, boolean showClose, boolean androidOnBackPressed) {
        // The twelve arguments map one to one, in order, onto ShowAppDialogCommand fields, some
        // under new names: for example positiveButtonTitle becomes positiveText,
        // outsideTouchCancel becomes dismissOnOutsideTouch and androidOnBackPressed becomes
        // dismissOnBack.
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogType, title, message, positiveCallback, negativeCallback, positiveButtonTitle, negativeButtonTitle, isCancelable, neutralButtonTitle, outsideTouchCancel, showClose, androidOnBackPressed);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showAppDialog(dialogType, title, message, positiveCallback, negativeCallback, positiveButtonTitle, negativeButtonTitle, isCancelable, neutralButtonTitle, outsideTouchCancel, showClose, androidOnBackPressed);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideBanner() {
        // hideBanner carries no data, and a call made while detached has no effect on a view that
        // attaches afterwards.
        HideBannerCommand command = new HideBannerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().hideBanner();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showTaskInfo(TestModel test) {
        // Only the test is passed here, unlike showTaskListScreen, which also needs a subject.
        ShowTaskInfoCommand command = new ShowTaskInfoCommand(test);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        Iterator<DiagnosticBannerView> it = views.iterator();
        while (it.hasNext()) {
            it.next().showTaskInfo(test);
        }

        viewCommands.afterApply(command);
    }

    public final class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<DiagnosticBannerView> {

        public final String deeplink;

        public NavigateToMainScreenForDeeplinkCommand(String deeplink) {
            // The first super argument is the command tag, here the method name, as with every
            // command below.
            super("navigateToMainScreenForDeeplink", OneExecutionStateStrategy.class);
            this.deeplink = deeplink;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            viewObject.navigateToMainScreenForDeeplink(deeplink);
        }

    }

    public final class OpenAuthorizationScreenCommand extends ViewCommand<DiagnosticBannerView> {

        public OpenAuthorizationScreenCommand() {
            // Carries no fields; the view decides which authorization screen to open.
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            viewObject.openAuthorizationScreen();
        }

    }

    /**
     * Captures every showAppDialog argument, callbacks included, so apply can repeat the exact
     * call.
     */
    public final class ShowAppDialogCommand extends ViewCommand<DiagnosticBannerView> {

        public final int type;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback;
        public final String positiveText;
        public final String negativeText;
        /**
         * This is a boxed Boolean, so a null cancelable value passes through to the view
         * unchanged.
         */
        public final Boolean cancelable;
        public final String neutralText;
        public final boolean dismissOnOutsideTouch;
        public final boolean showCloseButton;
        public final boolean dismissOnBack;

        public ShowAppDialogCommand(int type, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback, String positiveText, String negativeText, Boolean cancelable, String neutralText, boolean dismissOnOutsideTouch, boolean showCloseButton, boolean dismissOnBack) {
            super("showAppDialog", SkipStrategy.class);
            // type holds the caller's dialogType unchanged; this class does not interpret its
            // values.
            this.type = type;
            this.title = title;
            this.message = message;
            this.positiveCallback = positiveCallback;
            this.negativeCallback = negativeCallback;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.neutralText = neutralText;
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            this.showCloseButton = showCloseButton;
            this.dismissOnBack = dismissOnBack;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            // The fields go back in constructor order; swapping two String fields here would
            // silently swap button titles.
            viewObject.showAppDialog(type, title, message, positiveCallback, negativeCallback, positiveText, negativeText, cancelable, neutralText, dismissOnOutsideTouch, showCloseButton, dismissOnBack);
        }

    }

    public final class ChangeButtonOnClickCommand extends ViewCommand<DiagnosticBannerView> {

        public final DiagnosticBannerModel banner;

        public ChangeButtonOnClickCommand(DiagnosticBannerModel banner) {
            super("changeButtonOnClick", SkipStrategy.class);
            this.banner = banner;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            viewObject.changeButtonOnClick(banner);
        }

    }

    public final class OpenLinkCommand extends ViewCommand<DiagnosticBannerView> {

        public final String link;

        public OpenLinkCommand(String link) {
            super("openLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            viewObject.openLink(link);
        }

    }

    public final class ShowIntegrationCodeCommand extends ViewCommand<DiagnosticBannerView> {

        public final String integrationCode;

        public ShowIntegrationCodeCommand(String integrationCode) {
            super("showIntegrationCode", SkipStrategy.class);
            this.integrationCode = integrationCode;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            viewObject.showIntegrationCode(integrationCode);
        }

    }

    public final class HideBannerCommand extends ViewCommand<DiagnosticBannerView> {

        public HideBannerCommand() {
            super("hideBanner", SkipStrategy.class);
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            viewObject.hideBanner();
        }

    }

    public final class ShowBannerCommand extends ViewCommand<DiagnosticBannerView> {

        public final DiagnosticBannerModel banner;

        public ShowBannerCommand(DiagnosticBannerModel banner) {
            super("showBanner", SkipStrategy.class);
            this.banner = banner;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            // apply takes whichever view the queue hands it and repeats the call with the banner
            // captured at construction.
            viewObject.showBanner(banner);
        }

    }

    public final class OpenTakeGiftDialogCommand extends ViewCommand<DiagnosticBannerView> {

        public final GiftScreenTaskItemDataModel giftTask;

        public OpenTakeGiftDialogCommand(GiftScreenTaskItemDataModel giftTask) {
            super("openTakeGiftDialog", SkipStrategy.class);
            this.giftTask = giftTask;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            viewObject.openTakeGiftDialog(giftTask);
        }

    }

    public final class ShowTaskListScreenCommand extends ViewCommand<DiagnosticBannerView> {

        public final TestModel testModel;
        public final Subject subject;

        public ShowTaskListScreenCommand(TestModel testModel, Subject subject) {
            super("showTaskListScreen", SkipStrategy.class);
            this.testModel = testModel;
            this.subject = subject;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            // Passes the fields in the order showTaskListScreen expects: test first, then subject.
            viewObject.showTaskListScreen(testModel, subject);
        }

    }

    public final class ShowTaskInfoCommand extends ViewCommand<DiagnosticBannerView> {

        public final TestModel testModel;

        public ShowTaskInfoCommand(TestModel testModel) {
            super("showTaskInfo", SkipStrategy.class);
            this.testModel = testModel;
        }

        @Override
        public final void apply(DiagnosticBannerView viewObject) {
            viewObject.showTaskInfo(testModel);
        }

    }


    @Override
    public void restartMainScreen() {
        // The methods from here on loop over views with for-each; the behaviour matches the
        // iterator loops above.
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticBannerView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike the commands above, this class and the ones after it are not final and have
     * package-private constructors, so only code in this package can create them.
     */
    public class RestartMainScreenCommand extends ViewCommand<DiagnosticBannerView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(DiagnosticBannerView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // Goes through SkipStrategy, unlike navigateToMainScreenForDeeplink, so a link routed
        // while no view is attached is dropped instead of being held for the next view.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticBannerView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the link so that apply repeats routeByDeepLink with the same value.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<DiagnosticBannerView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(DiagnosticBannerView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // The dialog is shown only on views attached right now and is not replayed.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticBannerView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<DiagnosticBannerView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(DiagnosticBannerView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DiagnosticBannerView view : views) {
            view.showLoading(show);
        }

        // Under AddToEndSingleStrategy the command stays in the queue after this call, so views
        // attaching later still receive the latest flag.
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<DiagnosticBannerView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            // AddToEndSingleStrategy keeps only the newest showLoading command in the queue; for
            // example, showLoading(true) followed by showLoading(false) while detached leaves a
            // newly attached view receiving only false.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(DiagnosticBannerView mvpView) {
            // A replayed command hands the view the flag stored at construction.
            mvpView.showLoading(this.show);
        }
    }
}
