/*
 * Mirrors every TheoryView call as a Moxy view command and relays it to the views attached to this
 * state. Each method creates its command and passes it to viewCommands.beforeApply, so the
 * command's strategy decides whether it is queued. The method stops if no view is attached;
 * otherwise it calls the same method on each attached view and finally calls afterApply. Most
 * commands here use AddToEndSingleStrategy, so the newest one of each type is replayed through
 * apply when a view attaches. The authorization-screen, app-dialog and restart commands use
 * SkipStrategy and reach only the views attached at the time of the call.
 */
package theory.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.base.BaseBindingDialogFragment;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import java.util.Iterator;
import java.util.List;

public final class TheoryViewState extends MvpViewState<TheoryView> implements TheoryView {

    @Override
    public void showRateDialogIfNeeded() {
        ShowRateDialogIfNeededCommand command = new ShowRateDialogIfNeededCommand();
        // Queued before the view check, so a call made while the screen is detached is still
        // replayed once a view attaches.
        viewCommands.beforeApply(command);

        // Without an attached view the method stops here, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        // Calls each attached view directly with the same arguments rather than running the
        // command's apply.
        for (TheoryView view : views) {
            view.showRateDialogIfNeeded();
        }

        // Lets the strategy run its post-delivery step for this command.
        viewCommands.afterApply(command);
    }

    public final class ShowRateDialogIfNeededCommand extends ViewCommand<TheoryView> {

        public ShowRateDialogIfNeededCommand() {
            // The single-entry strategy keeps this request in the queue, so a view that attaches
            // later is asked again to show the rate dialog if needed; repeated calls collapse into
            // one entry.
            super("showRateDialogIfNeeded", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(final TheoryView mvpView) {
            // Replays the request on a view that attaches after the call.
            mvpView.showRateDialogIfNeeded();
        }
    }

    /**
     * A command to set whether the content is accessible
     */
    public final class SetContentAccessCommand extends ViewCommand<TheoryView> {

        /**
         * Only the latest access flag survives in the queue: false then true while detached
         * restores just true on attach.
         */
        public final boolean accessGranted;

        public SetContentAccessCommand(boolean accessGranted) {
            super("setContentAccess", AddToEndSingleStrategy.class);
            this.accessGranted = accessGranted;
        }

        @Override
        public void apply(TheoryView mvpView) {
            mvpView.setContentAccess(accessGranted);
        }
    }

    @Override
    public void setContentAccess(boolean accessGranted) {
        SetContentAccessCommand command = new SetContentAccessCommand(accessGranted);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TheoryView view : views) {
            view.setContentAccess(accessGranted);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A command to show or hide the error placeholder
     */
    public final class ShowErrorPlaceholderCommand extends ViewCommand<TheoryView> {

        public final boolean visible;

        public ShowErrorPlaceholderCommand(boolean visible) {
            // Because the single-entry strategy keeps only the newest command of this type,
            // setEmptyVisible(true) then setEmptyVisible(false) while detached replays only false.
            super("showErrorPlaceholder", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(TheoryView mvpView) {
            // Apply runs setEmptyVisible, the same method that created the command.
            mvpView.setEmptyVisible(visible);
        }
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        ShowErrorPlaceholderCommand command = new ShowErrorPlaceholderCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TheoryView view : views) {
            view.setEmptyVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A command to display a screen which provides authorization
     */
    public final class OpenAuthorizationScreenCommand extends ViewCommand<TheoryView> {
        public OpenAuthorizationScreenCommand() {
            // SkipStrategy does not queue the command, so an authorization screen requested while
            // no view is attached is never opened by this state.
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(TheoryView mvpView) {
            mvpView.openAuthorizationScreen();
        }
    }

    @Override
    public void openAuthorizationScreen() {
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TheoryView view : views) {
            view.openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A command to show a theory
     */
    public final class ShowTheoryCommand extends ViewCommand<TheoryView> {

        public final String theoryCode;
        public final String theoryName;

        public ShowTheoryCommand(final String theoryCode, final String theoryName) {
            // Kept as the newest showTheory command, so a view that attaches later opens only the
            // last requested theory code and name.
            super("showTheory", AddToEndSingleStrategy.class);
            this.theoryCode = theoryCode;
            this.theoryName = theoryName;
        }

        @Override
        public void apply(final TheoryView mvpView) {
            mvpView.showTheory(theoryCode, theoryName);
        }
    }

    @Override
    public void showTheory(String theoryCode, String theoryName) {
        ShowTheoryCommand command = new ShowTheoryCommand(theoryCode, theoryName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TheoryView view : views) {
            view.showTheory(theoryCode, theoryName);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A view command that shows a dialog.
     */
    public final class ShowAppDialogCommand extends ViewCommand<TheoryView> {

        public final int type;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback;
        public final String positiveText;
        public final String negativeText;
        /**
         * Boxed Boolean that can be null, unlike the primitive flags after it; it is passed to the
         * view unchanged.
         */
        public final Boolean cancelable;
        public final String tag;
        public final boolean closeOnTouchOutside;
        public final boolean showCloseButton;
        public final boolean autoDismiss;

        public ShowAppDialogCommand(final int type, final String title, final String message, final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback,
                             final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback, final String positiveText,
                             final String negativeText, final Boolean cancelable, final String tag, final boolean closeOnTouchOutside,
                             final boolean showCloseButton, final boolean autoDismiss) {
            // Skipped commands are not queued, so a dialog requested while no view is attached is
            // dropped together with its callbacks.
            super("showAppDialog", SkipStrategy.class);

            this.type = type;
            this.title = title;
            this.message = message;
            this.positiveCallback = positiveCallback;
            this.negativeCallback = negativeCallback;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.tag = tag;
            this.closeOnTouchOutside = closeOnTouchOutside;
            this.showCloseButton = showCloseButton;
            this.autoDismiss = autoDismiss;
        }

        @Override
        public void apply(final TheoryView mvpView) {
            mvpView.showAppDialog(type, title, message, positiveCallback, negativeCallback, positiveText, negativeText, cancelable, tag,
                    closeOnTouchOutside, showCloseButton, autoDismiss);
        }
    }

    @Override
    public void showAppDialog(int type, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback,
                              Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback, String positiveText, String negativeText,
                              Boolean cancelable, String tag, boolean closeOnTouchOutside, boolean showCloseButton, boolean autoDismiss) {
        // The command is built even though SkipStrategy will not keep it, because beforeApply
        // takes the command itself for the strategy to act on.
        ShowAppDialogCommand command = new ShowAppDialogCommand(type, title, message, positiveCallback, negativeCallback, positiveText,
                negativeText, cancelable, tag, closeOnTouchOutside, showCloseButton, autoDismiss);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TheoryView view : views) {
            view.showAppDialog(type, title, message, positiveCallback, negativeCallback, positiveText, negativeText, cancelable, tag,
                    closeOnTouchOutside, showCloseButton, autoDismiss);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A command to show the blocked dialog
     */
    public final class ShowBlockedDialogCommand extends ViewCommand<TheoryView> {

        public ShowBlockedDialogCommand() {
            // Unlike the app dialog above, this uses the single-entry strategy. A blocked dialog
            // requested while detached is shown when a view attaches, and again for each later
            // attach while it stays queued.
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TheoryView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TheoryView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        // Same flow as the methods above, written with an explicit Iterator; the early return
        // skips afterApply.
        if (hasNotView()) return;
        // The iterator's remove is never called, so this loop behaves like the for-each loops used
        // earlier.
        Iterator<TheoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TheoryView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<TheoryView> {

        RestartMainScreenCommand() {
            // A restart requested while no view is attached is lost, not replayed on attach.
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(TheoryView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TheoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TheoryView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<TheoryView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            // A separate command type from SetLoadingCommand, so the queue holds the latest
            // showLoading flag and the latest setLoading flag side by side and replays both.
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TheoryView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TheoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TheoryView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<TheoryView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            // With the single-entry strategy only the newest link stays queued: routing link1 then
            // link2 while detached replays only link2, and the queued route is applied to any view
            // that attaches later.
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TheoryView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TheoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TheoryView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<TheoryView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            // Follows the same single-entry rule as routeByDeepLink but as a separate command
            // type, so one route and one main-screen navigation can both be queued.
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TheoryView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }

    /**
     * Receives the list declared by ItemsView<Object>, so any element type is accepted.
     */
    @Override
    public void showItems(List<? extends Object> items) {
        ShowItemsCommand command = new ShowItemsCommand(items);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TheoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TheoryView view = iterator.next();
            view.showItems(items);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowItemsCommand extends ViewCommand<TheoryView> {
        /**
         * Holds the caller's list reference; changes to that list before a replay are seen by the
         * view on attach.
         */
        public final List<? extends Object> items;

        ShowItemsCommand(List<? extends Object> items) {
            // Only the newest item list is kept for replay.
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(TheoryView mvpView) {
            mvpView.showItems(this.items);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        SetLoadingCommand command = new SetLoadingCommand(isLoading);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TheoryView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TheoryView view = iterator.next();
            view.setLoading(isLoading);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetLoadingCommand extends ViewCommand<TheoryView> {
        public final boolean isLoading;

        SetLoadingCommand(boolean isLoading) {
            // Queued independently of the showLoading command, and only its newest value is kept.
            super("setLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(TheoryView mvpView) {
            // Replays the stored loading flag on a view that attaches later.
            mvpView.setLoading(this.isLoading);
        }
    }
}
