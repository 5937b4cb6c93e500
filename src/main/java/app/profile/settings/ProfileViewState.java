/*
 * Moxy view state for the profile screen that sits between the presenter and any attached
 * ProfileView instances. Each call is turned into a command object and handed to the command queue
 * through beforeApply, so its strategy can decide whether to keep it. The call is then forwarded
 * to every attached view and closed with afterApply. Commands using AddToEndSingleStrategy (name,
 * class, phone, loading) stay in the queue with only the newest of each kind, so a view attaching
 * later is brought up to date through the commands' apply methods. SkipStrategy commands reach
 * only views attached at the moment of the call.
 */
package app.profile.settings;

import app.ui.base.BaseBindingDialogFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.ixviza.androidapp.model.domain.learning.UserClass;

public final class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {

    @Override
    public final void showName(String name) {
        // The command is created first because the queue must receive it even when no view is
        // attached and nothing else gets called.
        ShowNameCommand command = new ShowNameCommand(name);
        // Under AddToEndSingleStrategy the previous showName command is dropped and this one
        // appended; e.g. showName("A") then showName("B") while detached leaves only B to replay.
        this.viewCommands.beforeApply(command);
        // Returning here still leaves the queued command behind, so the name reaches the next view
        // that attaches.
        if (hasNotView()) {
            return;
        }
        // The raw Iterator yields plain objects, hence the cast to ProfileView on each attached
        // view.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).showName(name);
        }
        // afterApply runs only after the call reached the attached views; the early return above
        // skips it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showClass(UserClass userClass) {
        // Same sequence as showName: the newest class replaces any queued one, so a late view sees
        // only the current class.
        ShowClassCommand command = new ShowClassCommand(userClass);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).showClass(userClass);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPhone(String phone) {
        // Phone follows the same keep-latest rule, so repeated updates never pile up in the queue.
        ShowPhoneCommand command = new ShowPhoneCommand(phone);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).showPhone(phone);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openClassesScreen() {
        OpenClassesCommand command = new OpenClassesCommand();
        // SkipStrategy keeps nothing in the queue, so if no view is attached this navigation is
        // lost once the method returns.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).openClassesScreen();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openEditNameScreen() {
        // Navigation command with the same drop-when-detached behaviour as openClassesScreen.
        OpenEditNameCommand command = new OpenEditNameCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).openEditNameScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Implements a method inherited from the base screen view contract rather than declared in
     * ProfileView, with the same skip behaviour.
     */
    @Override
    public final void openAuthorizationScreen() {
        OpenAuthorizationCommand command = new OpenAuthorizationCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).openAuthorizationScreen();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openAboutScreen() {
        OpenAboutCommand command = new OpenAboutCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).openAboutScreen();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openSupportScreen() {
        OpenSupportCommand command = new OpenSupportCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).openSupportScreen();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        // close is skipped as well, so a view attaching afterwards does not receive it.
        CloseCommand command = new CloseCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).close();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showAppDialog(int code, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveText, String negativeText, Boolean cancelable, String tag, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        // All twelve arguments, including both callbacks, are captured in the command so apply can
        // repeat the identical call; with SkipStrategy a view attaching later does not receive the
        // dialog.
        ShowAppDialogCommand command = new ShowAppDialogCommand(code, title, message, positiveAction, negativeAction, positiveText, negativeText, cancelable, tag, firstFlag, secondFlag, thirdFlag);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProfileView) it.next()).showAppDialog(code, title, message, positiveAction, negativeAction, positiveText, negativeText, cancelable, tag, firstFlag, secondFlag, thirdFlag);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The first super argument tags the command with the interface method name, and the second
     * selects the queue strategy for it.
     */
    public final class OpenAboutCommand extends ViewCommand {
        public OpenAboutCommand() {
            super("openAboutScreen", SkipStrategy.class);
        }

        /**
         * The cast is needed because this class extends the raw ViewCommand, so apply receives a
         * plain MvpView.
         */
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).openAboutScreen();
        }
    }

    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).openAuthorizationScreen();
        }
    }

    public final class OpenClassesCommand extends ViewCommand {
        public OpenClassesCommand() {
            super("openClassesScreen", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).openClassesScreen();
        }
    }

    public final class OpenEditNameCommand extends ViewCommand {
        public OpenEditNameCommand() {
            super("openEditNameScreen", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).openEditNameScreen();
        }
    }

    public final class OpenSupportCommand extends ViewCommand {
        public OpenSupportCommand() {
            super("openSupportScreen", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).openSupportScreen();
        }
    }

    public final class CloseCommand extends ViewCommand {
        public CloseCommand() {
            super("close", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).close();
        }
    }

    public final class ShowPhoneCommand extends ViewCommand {

        /**
         * Kept so a stored command can repeat the exact phone value when a view attaches later.
         */
        public final String phone;

        public ShowPhoneCommand(String phone) {
            // The tag is the method name, and AddToEndSingleStrategy keeps one phone command at a
            // time.
            super("showPhone", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).showPhone(this.phone);
        }
    }

    public final class ShowClassCommand extends ViewCommand {

        /**
         * The user class passed to showClass, repeated unchanged by apply.
         */
        public final UserClass userClass;

        public ShowClassCommand(UserClass userClass) {
            super("showClass", AddToEndSingleStrategy.class);
            this.userClass = userClass;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).showClass(this.userClass);
        }
    }

    public final class ShowNameCommand extends ViewCommand {

        /**
         * Name captured at call time; a later showName replaces the whole command rather than this
         * field.
         */
        public final String name;

        public ShowNameCommand(String name) {
            super("showName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).showName(this.name);
        }
    }

    /**
     * Immutable snapshot of one showAppDialog call; its public final fields mirror the parameters
     * in the same order.
     */
    public final class ShowAppDialogCommand extends ViewCommand {

        public final int code;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String positiveText;
        public final String negativeText;
        public final Boolean cancelable;
        public final String tag;
        public final boolean firstFlag;
        public final boolean secondFlag;
        public final boolean thirdFlag;

        public ShowAppDialogCommand(int code, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction, String positiveText, String negativeText, Boolean cancelable, String tag, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
            super("showAppDialog", SkipStrategy.class);
            this.code = code;
            this.title = title;
            this.message = message;
            this.positiveAction = positiveAction;
            this.negativeAction = negativeAction;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.tag = tag;
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
            this.thirdFlag = thirdFlag;
        }

        /**
         * Passes the fields back in constructor order; swapping two of the three boolean flags,
         * which share a type, would still compile yet exchange their meaning.
         */
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ProfileView) mvpView).showAppDialog(this.code, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveText, this.negativeText, this.cancelable, this.tag, this.firstFlag, this.secondFlag, this.thirdFlag);
        }
    }

    /**
     * Same record, deliver, afterApply sequence, written with a typed for-each over views so no
     * cast is needed.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.restartMainScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Extends the generic ViewCommand<ProfileView>, so apply takes a ProfileView directly; the
     * package-private constructor limits creation to this package.
     */
    public class RestartMainScreenCommand extends ViewCommand<ProfileView> {
        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Loading uses AddToEndSingleStrategy, so only the latest state is queued; e.g.
        // showLoading(true) then showLoading(false) while detached replays just false.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showLoading(show);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<ProfileView> {
        /**
         * Stored flag replayed by apply, so a view that attaches later gets the last loading
         * state.
         */
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // Deep links are skipped when no view is attached, so a link arriving before a view
        // attaches is not routed by this call.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<ProfileView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            // SkipStrategy here matches the early return: the link is handled now or not at all.
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // Like the other dialogs here, the blocked dialog is delivered only to views attached at
        // call time.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<ProfileView> {
        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // The link is carried in the command, yet with SkipStrategy it is forwarded only
        // immediately and never stored.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<ProfileView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
