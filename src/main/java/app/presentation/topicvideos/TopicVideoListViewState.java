/*
 * Records each call made on a TopicVideoListView as a Moxy ViewCommand and forwards it to the
 * attached views, so a view that detaches and reattaches can be brought back to its state. Every
 * overriding method follows one order: build a command holding the arguments, pass it to
 * viewCommands.beforeApply so its strategy can queue it or not, return early when no view is
 * attached, otherwise call the same method on each attached view, then call afterApply. The inner
 * command classes store the arguments with a tag and a strategy class, and their apply replays the
 * stored call on a view later.
 */
package app.presentation.topicvideos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel;
import ru.ixviza.androidapp.model.domain.learning.Section;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;

/**
 * The attached views live in the inherited views collection and the command queue in viewCommands,
 * both from MvpViewState; each command's tag is the name of the method it replays.
 */
public final class TopicVideoListViewState extends MvpViewState<TopicVideoListView> implements TopicVideoListView {
    /**
     * Its command uses AddToEndSingleStrategy, which drops any earlier queued command of the same
     * kind, so only the latest flag survives: setLoading(true) then setLoading(false) with no view
     * attached leaves one command that replays false.
     */
    @Override
    public void setLoading(boolean isLoading) {
        ShowContentLoadingCommand command = new ShowContentLoadingCommand(isLoading);
        // beforeApply runs before the view check so the command is queued even while no view is
        // attached; checking first would lose the state for views that attach later.
        this.viewCommands.beforeApply(
                command
        );
        // Returning here skips afterApply, so with no view the command stays in the queue exactly
        // as beforeApply left it, ready to be replayed on attach.
        if (hasNotView()) return;
        // Each attached view gets the call directly; the queued command is not applied here, which
        // keeps the call from running twice on the same view.
        Iterator<TopicVideoListView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.setLoading(isLoading);
        }

        // afterApply lets the strategy drop the command once delivered; AddToEndSingleStrategy
        // keeps it, so a view attaching later still receives the loading state.
        this.viewCommands.afterApply(
                command
        );
    }

    /**
     * The command holds this list reference as given, and only the latest list is kept queued, so
     * a reattached view shows that list's contents at replay time.
     */
    @Override
    public void showItems(List<? extends VideoModel> items) {
        ShowListCommand command = new ShowListCommand(items);
        this.viewCommands.beforeApply(
                command
        );
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.showItems(items);
        }

        this.viewCommands.afterApply(
                command
        );
    }

    /**
     * Queued with AddToEndSingleStrategy like the interface default, so the request is replayed
     * each time a view reattaches; this class does no check of its own and leaves any condition to
     * the view.
     */
    @Override
    public void showRateDialogIfNeeded() {
        ShowRateDialogCommand command = new ShowRateDialogCommand();
        this.viewCommands.beforeApply(
                command
        );
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.showRateDialogIfNeeded();
        }

        this.viewCommands.afterApply(
                command
        );
    }

    /**
     * SkipStrategy stores nothing, so the flag reaches only views attached right now; a view
     * attaching afterwards does not see it.
     */
    @Override
    public void showFailedToLoadTV(boolean isVisible) {
        ShowFailedToLoadTvCommand command = new ShowFailedToLoadTvCommand(isVisible);
        this.viewCommands.beforeApply(
                command
        );
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.showFailedToLoadTV(isVisible);
        }

        this.viewCommands.afterApply(
                command
        );
    }

    /**
     * SkipStrategy makes this navigation a one-off: it runs on views attached now, and if none is
     * attached the call is simply lost rather than replayed later.
     */
    @Override
    public void openTopicScreen(@NonNull Topic topic, @NonNull Subject subject) {
        OpenTopicScreenCommand command = new OpenTopicScreenCommand(topic, subject);
        this.viewCommands.beforeApply(
                command
        );
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.openTopicScreen(topic, subject);
        }

        this.viewCommands.afterApply(
                command
        );
    }

    /**
     * Same one-off delivery as openTopicScreen, carrying the section and subject to the view
     * unchanged.
     */
    @Override
    public void openTopicListScreen(@NonNull Section section, @NonNull Subject subject) {
        OpenTopicListScreenCommand command = new OpenTopicListScreenCommand(section, subject);
        this.viewCommands.beforeApply(
                command
        );
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.openTopicListScreen(section, subject);
        }

        this.viewCommands.afterApply(
                command
        );
    }

    /**
     * Also sent with SkipStrategy, so the authorization screen opens only from views present at
     * the time of the call.
     */
    @Override
    public void openAuthorizationScreen() {
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        this.viewCommands.beforeApply(
                command
        );
        if (hasNotView()) return;

        Iterator<TopicVideoListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.openAuthorizationScreen();
        }

        this.viewCommands.afterApply(
                command
        );
    }

    /**
     * Its command uses AddToEndSingleStrategy, so the latest gift item stays queued and the dialog
     * request is replayed when a view reattaches.
     */
    @Override
    public void openTakeGiftDialog(GiftScreenTaskItemDataModel giftScreenItem) {
        OpenTakeGiftDialogCommand command = new OpenTakeGiftDialogCommand(giftScreenItem);
        this.viewCommands.beforeApply(
                command
        );
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.openTakeGiftDialog(giftScreenItem);
        }

        this.viewCommands.afterApply(
                command
        );

    }

    /**
     * All twelve arguments are passed through in the same order; the command is sent with
     * SkipStrategy, so the dialog and its callbacks are not queued or shown again on reattach.
     */
    @Override
    public void showAppDialog(int iconRes, @NonNull String title, @NonNull String message, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback, @NonNull String positiveText, @Nullable String negativeText, @Nullable Boolean checkboxStatus, @Nullable String checkboxText, boolean cancelable, boolean cancelableOnTouchOutside, boolean fullscreen) {
        ShowAppDialogCommand command = new ShowAppDialogCommand(iconRes, title, message, positiveCallback, negativeCallback, positiveText, negativeText, checkboxStatus, checkboxText, cancelable, cancelableOnTouchOutside, fullscreen);
        this.viewCommands.beforeApply(
                command
        );
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();

        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.showAppDialog(iconRes, title, message, positiveCallback, negativeCallback, positiveText, negativeText, checkboxStatus, checkboxText, cancelable, cancelableOnTouchOutside, fullscreen);
        }

        this.viewCommands.afterApply(
                command
        );
    }

    /**
     * Holds the gift item so a later replay opens the dialog with the same data.
     */
    public class OpenTakeGiftDialogCommand extends ViewCommand<TopicVideoListView> {
        public final GiftScreenTaskItemDataModel model;

        public OpenTakeGiftDialogCommand(GiftScreenTaskItemDataModel model) {
            super("openTakeGiftDialog", AddToEndSingleStrategy.class);
            this.model = model;
        }

        public void apply(TopicVideoListView v) {
            v.openTakeGiftDialog(this.model);
        }
    }

    /**
     * Stores the list reference passed to showItems for replay.
     */
    public class ShowListCommand extends ViewCommand<TopicVideoListView> {
        public final List<? extends VideoModel> videos;

        public ShowListCommand(List<? extends VideoModel> videos) {
            super("showItems", AddToEndSingleStrategy.class);
            this.videos = videos;
        }

        public void apply(TopicVideoListView v) {
            v.showItems(this.videos);
        }
    }

    /**
     * The field named visible holds the isLoading value given to setLoading.
     */
    public class ShowContentLoadingCommand extends ViewCommand<TopicVideoListView> {
        public final boolean visible;

        public ShowContentLoadingCommand(boolean visible) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public void apply(TopicVideoListView v) {
            v.setLoading(this.visible);
        }
    }

    /**
     * Carries no data; apply simply repeats the navigation call.
     */
    public class OpenAuthorizationScreenCommand extends ViewCommand<TopicVideoListView> {
        public OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        public void apply(TopicVideoListView v) {
            v.openAuthorizationScreen();
        }
    }

    /**
     * Fields mirror showAppDialog's parameters; checkboxValue holds checkboxStatus and
     * dismissOnTouchOutside holds cancelableOnTouchOutside, taken at the same positions.
     */
    public class ShowAppDialogCommand extends ViewCommand<TopicVideoListView> {
        public final int iconRes;
        @NonNull
        public final String title;
        @NonNull
        public final String message;
        @Nullable
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback;
        @Nullable
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback;
        @NonNull
        public final String positiveText;
        @Nullable
        public final String negativeText;
        @Nullable
        public final Boolean checkboxValue;
        @Nullable
        public final String checkboxText;
        public final boolean cancelable;
        public final boolean dismissOnTouchOutside;
        public final boolean fullscreen;

        public ShowAppDialogCommand(int iconRes, @NonNull String title, @NonNull String message, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveCallback, @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeCallback, @NonNull String positiveText, @Nullable String negativeText, @Nullable Boolean checkboxValue, @Nullable String checkboxText, boolean cancelable, boolean dismissOnTouchOutside, boolean fullscreen) {
            super("showAppDialog", SkipStrategy.class);
            this.iconRes = iconRes;
            this.title = title;
            this.message = message;
            this.positiveCallback = positiveCallback;
            this.negativeCallback = negativeCallback;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.checkboxValue = checkboxValue;
            this.checkboxText = checkboxText;
            this.cancelable = cancelable;
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            this.fullscreen = fullscreen;
        }

        public void apply(TopicVideoListView v) {
            v.showAppDialog(this.iconRes, this.title, this.message, this.positiveCallback, this.negativeCallback, this.positiveText, this.negativeText, this.checkboxValue, this.checkboxText, this.cancelable, this.dismissOnTouchOutside, this.fullscreen);
        }
    }

    /**
     * Carries no data; replaying it asks the view again to show the rate dialog if needed.
     */
    public class ShowRateDialogCommand extends ViewCommand<TopicVideoListView> {
        public ShowRateDialogCommand() {
            super("showRateDialogIfNeeded", AddToEndSingleStrategy.class);
        }

        public void apply(TopicVideoListView v) {
            v.showRateDialogIfNeeded();
        }
    }

    /**
     * Holds the visibility flag passed to showFailedToLoadTV.
     */
    public class ShowFailedToLoadTvCommand extends ViewCommand<TopicVideoListView> {
        public final boolean visible;

        public ShowFailedToLoadTvCommand(boolean visible) {
            super("showFailedToLoadTV", SkipStrategy.class);
            this.visible = visible;
        }

        public void apply(TopicVideoListView v) {
            v.showFailedToLoadTV(this.visible);
        }
    }

    /**
     * Holds the section and subject passed to openTopicListScreen for apply.
     */
    public class OpenTopicListScreenCommand extends ViewCommand<TopicVideoListView> {
        @NonNull
        public final Section section;
        @NonNull
        public final Subject subject;

        public OpenTopicListScreenCommand(@NonNull Section section, @NonNull Subject subject) {
            super("openTopicListScreen", SkipStrategy.class);
            this.section = section;
            this.subject = subject;
        }

        public void apply(TopicVideoListView v) {
            v.openTopicListScreen(this.section, this.subject);
        }
    }

    /**
     * Holds the topic and subject passed to openTopicScreen for apply.
     */
    public class OpenTopicScreenCommand extends ViewCommand<TopicVideoListView> {
        @NonNull
        public final Topic topic;
        @NonNull
        public final Subject subject;

        public OpenTopicScreenCommand(@NonNull Topic topic, @NonNull Subject subject) {
            super("openTopicScreen", SkipStrategy.class);
            this.topic = topic;
            this.subject = subject;
        }

        public void apply(TopicVideoListView v) {
            v.openTopicScreen(this.topic, this.subject);
        }
    }

    /**
     * Sent with SkipStrategy, so only attached views restart and nothing is queued for later
     * views.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<TopicVideoListView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(TopicVideoListView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * Tagged showLoading, a separate command kind from setLoading's, so queueing one never
     * replaces the other and both flags are replayed independently.
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<TopicVideoListView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(TopicVideoListView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * OneExecutionStateStrategy queues the link until it is delivered once: with a view attached,
     * afterApply removes it right after the call; with none, the early return keeps it queued
     * until the first view attaches and receives it.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<TopicVideoListView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TopicVideoListView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * AddToEndSingleStrategy keeps this request queued, so every view that attaches later is told
     * again to show the blocked dialog.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<TopicVideoListView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TopicVideoListView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Like routeByDeepLink, the link is queued under OneExecutionStateStrategy and delivered
     * exactly once, either now to attached views or later to the first view that attaches.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<TopicVideoListView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TopicVideoListView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }

    /**
     * Only the latest empty-state flag is kept queued under AddToEndSingleStrategy and replayed to
     * views that attach later.
     */
    @Override
    public void setEmptyVisible(boolean isEmptyVisible) {
        SetEmptyVisibleCommand command = new SetEmptyVisibleCommand(isEmptyVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicVideoListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicVideoListView view = iterator.next();
            view.setEmptyVisible(isEmptyVisible);
        }
        this.viewCommands.afterApply(command);
    }

    public class SetEmptyVisibleCommand extends ViewCommand<TopicVideoListView> {
        public final boolean isEmptyVisible;

        SetEmptyVisibleCommand(boolean isEmptyVisible) {
            super("setEmptyVisible", AddToEndSingleStrategy.class);
            this.isEmptyVisible = isEmptyVisible;
        }

        @Override
        public void apply(TopicVideoListView mvpView) {
            mvpView.setEmptyVisible(this.isEmptyVisible);
        }
    }
}
