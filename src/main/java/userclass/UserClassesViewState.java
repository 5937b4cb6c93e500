/*
 * Implements the screen's view contract by turning each call into a command object. The Moxy
 * strategy sees the command first, and then it is applied to every attached view. The methods of
 * the base screen contract run through the same path. An AddToEndSingleStrategy command replaces
 * the stored command with the same tag, so at most one per method is kept and replayed to views
 * that attach later. A SkipStrategy command is never stored, so it reaches only the views attached
 * at the moment of the call.
 */
package userclass;

import app.ui.base.BaseBindingDialogFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import ru.ixviza.androidapp.model.domain.learning.UserClass;

/**
 * Moxy view state of UserClassesView: each call is recorded by its strategy, then passed to every
 * attached view; kept commands are replayed to a view that attaches later.
 */
public class UserClassesViewState extends MvpViewState<UserClassesView> implements UserClassesView {

    @Override
    public void showUserClasses(List<UserClass> userClasses) {
        ShowUserClassesCommand command = new ShowUserClassesCommand(userClasses);
        // beforeApply must come before the view check: it is how the strategy records the command,
        // so a list sent while no view is attached is still there for the next view that attaches.
        viewCommands.beforeApply(command);

        // hasNotView() is true when no view is attached; returning here also skips afterApply, so
        // only the strategy's record remains.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the direct call with the same arguments the command captured,
        // not a replay through apply.
        for (UserClassesView view : views) {
            view.showUserClasses(userClasses);
        }

        // afterApply gives the strategy its step after delivery; it runs only when at least one
        // view received the call.
        viewCommands.afterApply(command);
    }

    /**
     * An inner class, so every command also refers to this view state; the tag passed to super is
     * what AddToEndSingle matches when it replaces older commands.
     */
    public class ShowUserClassesCommand extends ViewCommand<UserClassesView> {
        /**
         * The command keeps the list reference it was given, so a change made to that list
         * afterwards also shows in a replay.
         */
        public final List<UserClass> userClasses;

        ShowUserClassesCommand(List<UserClass> userClasses) {
            super("showUserClasses", AddToEndSingleStrategy.class);
            this.userClasses = userClasses;
        }

        /**
         * Used when the stored command is replayed to a view that attaches after the call.
         */
        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.showUserClasses(this.userClasses);
        }
    }

    @Override
    public void showUserClass(UserClass userClass) {
        // Only the latest chosen class survives: a second showUserClass replaces the first in the
        // stored commands, whether or not a view was attached.
        ShowUserClassCommand command = new ShowUserClassCommand(userClass);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.showUserClass(userClass);
        }

        viewCommands.afterApply(command);
    }

    public class ShowUserClassCommand extends ViewCommand<UserClassesView> {
        public final UserClass userClass;

        ShowUserClassCommand(UserClass userClass) {
            super("showUserClass", AddToEndSingleStrategy.class);
            this.userClass = userClass;
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.showUserClass(this.userClass);
        }
    }

    /**
     * Example with no view attached: setContentLoading(true) then setContentLoading(false) leaves
     * only the false command, so a view attaching afterwards gets false once and shows no loader
     * at all.
     */
    @Override
    public void setContentLoading(boolean isContentLoading) {
        SetContentLoadingCommand command = new SetContentLoadingCommand(isContentLoading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.setContentLoading(isContentLoading);
        }

        viewCommands.afterApply(command);
    }

    public class SetContentLoadingCommand extends ViewCommand<UserClassesView> {
        public final boolean isContentLoading;

        SetContentLoadingCommand(boolean isContentLoading) {
            // Strategy and tag are fixed per command type; a second command type sharing this tag
            // would replace it as well.
            super("setContentLoading", AddToEndSingleStrategy.class);
            this.isContentLoading = isContentLoading;
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.setContentLoading(this.isContentLoading);
        }
    }

    /**
     * Submit loading has its own tag, separate from content loading, so both last values survive;
     * for example, content false and submit true are both replayed.
     */
    @Override
    public void setSubmitLoading(boolean isLoading) {
        SetSubmitLoadingCommand command = new SetSubmitLoadingCommand(isLoading);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.setSubmitLoading(isLoading);
        }

        viewCommands.afterApply(command);
    }

    public class SetSubmitLoadingCommand extends ViewCommand<UserClassesView> {
        public final boolean isLoading;

        SetSubmitLoadingCommand(boolean isLoading) {
            super("setSubmitLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.setSubmitLoading(this.isLoading);
        }
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        // A view recreated during a submit gets the last enabled value, so buttons disabled by
        // false stay disabled until the presenter sends true.
        SetButtonsEnabledCommand command = new SetButtonsEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.setButtonsEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the other inner commands, it holds the boolean by value, so a replay uses the value
     * passed at call time.
     */
    public class SetButtonsEnabledCommand extends ViewCommand<UserClassesView> {
        public final boolean enabled;

        SetButtonsEnabledCommand(boolean enabled) {
            super("setButtonsEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.setButtonsEnabled(this.enabled);
        }
    }

    @Override
    public void checkOnboarding() {
        // SkipStrategy: beforeApply stores nothing, so with no view attached the early return
        // drops this call for good, and a delivered call is never repeated.
        CheckOnboardingCommand command = new CheckOnboardingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.checkOnboarding();
        }

        viewCommands.afterApply(command);
    }

    public class CheckOnboardingCommand extends ViewCommand<UserClassesView> {
        /**
         * No arguments to keep; apply only repeats the call.
         */
        CheckOnboardingCommand() {
            super("checkOnboarding", SkipStrategy.class);
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.checkOnboarding();
        }
    }

    @Override
    public void close() {
        // Same Skip handling as checkOnboarding: a close sent while no view is attached is lost,
        // and a recreated view is not closed again.
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class CloseCommand extends ViewCommand<UserClassesView> {
        CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void openAuthorizationScreen() {
        // Declared by the base screen contract; as a Skip command, only views attached at the time
        // open the authorization screen.
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

    public class OpenAuthorizationScreenCommand extends ViewCommand<UserClassesView> {
        OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.openAuthorizationScreen();
        }
    }

    @Override
    public void showAppDialog(int dialogImageId, String title, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction, Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction, String positiveButtonText, String neutralButtonText, Boolean isBigImageDialog, String firebaseScreenName, boolean closeButtonShow, boolean isNetworkError, boolean cancellable) {
        // All twelve arguments go unchanged into the command and to each view, nullable ones
        // included, such as the Boolean isBigImageDialog.
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.showAppDialog(dialogImageId, title, description, positiveButtonAction, neutralButtonAction, positiveButtonText, neutralButtonText, isBigImageDialog, firebaseScreenName, closeButtonShow, isNetworkError, cancellable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the button callbacks; as a Skip command it is never stored, so a dialog requested
     * with no view attached is never shown.
     */
    public class ShowAppDialogCommand extends ViewCommand<UserClassesView> {
        public final int dialogImageId;
        public final String title;
        public final String description;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction;
        public final String positiveButtonText;
        public final String neutralButtonText;
        public final Boolean isBigImageDialog;
        public final String firebaseScreenName;
        public final boolean closeButtonShow;
        public final boolean isNetworkError;
        public final boolean cancellable;

        ShowAppDialogCommand(int dialogImageId, String title, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction, Function1<? super BaseBindingDialogFragment<?>, Unit> neutralButtonAction, String positiveButtonText, String neutralButtonText, Boolean isBigImageDialog, String firebaseScreenName, boolean closeButtonShow, boolean isNetworkError, boolean cancellable) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogImageId = dialogImageId;
            this.title = title;
            this.description = description;
            this.positiveButtonAction = positiveButtonAction;
            this.neutralButtonAction = neutralButtonAction;
            this.positiveButtonText = positiveButtonText;
            this.neutralButtonText = neutralButtonText;
            this.isBigImageDialog = isBigImageDialog;
            this.firebaseScreenName = firebaseScreenName;
            this.closeButtonShow = closeButtonShow;
            this.isNetworkError = isNetworkError;
            this.cancellable = cancellable;
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.showAppDialog(this.dialogImageId, this.title, this.description, this.positiveButtonAction, this.neutralButtonAction, this.positiveButtonText, this.neutralButtonText, this.isBigImageDialog, this.firebaseScreenName, this.closeButtonShow, this.isNetworkError, this.cancellable);
        }
    }

    public void showLoading(boolean show) {
        // Unlike the other base contract calls here, loading uses AddToEndSingle, so the last show
        // value is replayed to a view that attaches later.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged showLoading, so it holds its own slot among the kept commands, next to content and
     * submit loading.
     */
    public class ShowLoadingCommand extends ViewCommand<UserClassesView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void restartMainScreen() {
        // Skip: the restart reaches only the views attached at the moment of the call.
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<UserClassesView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // The link string is forwarded unchanged; as a Skip command, a link routed while no view
        // is attached is not routed later.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<UserClassesView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // Skip, like the other one-off dialogs: it is shown only to views attached now.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<UserClassesView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Has its own tag, distinct from routeByDeepLink's, and is Skip as well, so neither is
        // stored or replayed.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (UserClassesView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<UserClassesView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(UserClassesView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
