/*
 * Sits between the presenter and any attached LearningView instances, turning every view method
 * into a recorded command. Each method builds a ViewCommand and lets the command queue apply that
 * command's strategy through beforeApply. Then, if at least one view is attached, it calls the
 * same method on each attached view and finishes with afterApply. Commands built with
 * AddToEndSingleStrategy stay in the queue, so Moxy replays the latest one to a view that attaches
 * later; SkipStrategy commands are not kept and reach only views attached at call time. Each
 * nested command class stores the call's arguments, and its apply replays them on one view.
 */
package app.learning.view;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;
import ru.ixviza.androidapp.model.domain.learning.Section;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import java.util.Iterator;

/**
 * Extending MvpViewState supplies the viewCommands queue, the set of attached views and
 * hasNotView, which every method below depends on.
 */
public final class LearningViewStateImpl extends MvpViewState<LearningView> implements LearningView {
    /**
     * Navigation call whose command uses SkipStrategy: beforeApply does not queue it, so a call
     * made while no view is attached is lost rather than delivered later.
     */
    @Override
    public void openSectionScreen(Section section, Subject subject) {
        LearningViewStateImpl currentState = this;
        ShowSectionScreenCommand command = new ShowSectionScreenCommand(section, subject);
        // The strategy runs before the attachment check, so that for replayable commands the queue
        // is already updated when the early return below is taken.
        currentState.viewCommands.beforeApply(command);
        // With no view attached the method stops here and skips both delivery and afterApply; only
        // what beforeApply stored survives.
        if (currentState.hasNotView()) {
            return;
        }
        // Attached views get the call directly here; the stored queue is not replayed to them.
        for (LearningView view : currentState.views) {
            view.openSectionScreen(section, subject);
        }
        // afterApply runs only once every attached view has received the call, giving the strategy
        // its post-delivery step.
        currentState.viewCommands.afterApply(command);
    }

    /**
     * The list command is kept as the single latest one. For example, if showItems is called with
     * list A and then list B, a view that attaches afterwards is shown only B.
     */
    @Override
    public void showItems(List<? extends VideoModel> items) {
        LearningViewStateImpl currentState = this;
        ShowVideoListCommand command = new ShowVideoListCommand(items);
        currentState.viewCommands.beforeApply(command);
        if (currentState.hasNotView()) {
            return;
        }
        for (LearningView view : currentState.views) {
            view.showItems(items);
        }
        currentState.viewCommands.afterApply(command);
    }

    /**
     * Same flow as openSectionScreen: the command is skipped rather than stored, so only views
     * attached now open the topic screen.
     */
    @Override
    public void openTopicScreen(Topic topic, Subject subject) {
        LearningViewStateImpl currentState = this;
        ShowTopicScreenCommand command = new ShowTopicScreenCommand(topic, subject);
        currentState.viewCommands.beforeApply(command);
        if (currentState.hasNotView()) {
            return;
        }
        for (LearningView view : currentState.views) {
            view.openTopicScreen(topic, subject);
        }
        currentState.viewCommands.afterApply(command);
    }

    /**
     * Only the latest loading flag is kept. For example, setLoading(true) followed by
     * setLoading(false) while no view is attached leaves only false to apply when a view attaches.
     */
    @Override
    public void setLoading(boolean isLoading) {
        LearningViewStateImpl currentState = this;
        ShowContentLoadingCommand command = new ShowContentLoadingCommand(isLoading);
        currentState.viewCommands.beforeApply(command);
        if (currentState.hasNotView()) {
            return;
        }
        for (LearningView view : currentState.views) {
            view.setLoading(isLoading);
        }
        currentState.viewCommands.afterApply(command);
    }

    /**
     * Skipped command: an authorization request made while no view is attached is dropped.
     */
    @Override
    public void openAuthorizationScreen() {
        LearningViewStateImpl currentState = this;
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        currentState.viewCommands.beforeApply(command);
        if (currentState.hasNotView()) {
            return;
        }
        for (LearningView view : currentState.views) {
            view.openAuthorizationScreen();
        }
        currentState.viewCommands.afterApply(command);
    }

    /**
     * Passes all twelve dialog arguments through unchanged, including the nullable autoCancelable
     * and both button callbacks. Because the command is skipped, the dialog appears only on views
     * attached at call time.
     */
    @Override
    public void showAppDialog(int dialogId, String title, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeButtonAction, String positiveButtonTitle, String negativeButtonTitle, Boolean autoCancelable, String tag, boolean isInnerFragment, boolean isFullHeight, boolean showHeader) {
        LearningViewStateImpl currentState = this;
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogId, title, description, positiveButtonAction, negativeButtonAction, positiveButtonTitle, negativeButtonTitle, autoCancelable, tag, isInnerFragment, isFullHeight, showHeader);
        currentState.viewCommands.beforeApply(command);
        if (currentState.hasNotView()) {
            return;
        }
        for (LearningView view : currentState.views) {
            view.showAppDialog(dialogId, title, description, positiveButtonAction, negativeButtonAction, positiveButtonTitle, negativeButtonTitle, autoCancelable, tag, isInnerFragment, isFullHeight, showHeader);
        }
        currentState.viewCommands.afterApply(command);
    }

    /**
     * Keeps the list reference given to showItems and hands that same reference to every view it
     * is applied to.
     */
    public final class ShowVideoListCommand extends ViewCommand<LearningView> {
        public final List<? extends VideoModel> videos;

        public ShowVideoListCommand(List<? extends VideoModel> videos) {
            super("showList", AddToEndSingleStrategy.class);
            this.videos = videos;
        }

        @Override
        public void apply(LearningView it) {
            it.showItems(this.videos);
        }
    }

    /**
     * Holds one boolean; applying it restores the last setLoading value on a view.
     */
    public final class ShowContentLoadingCommand extends ViewCommand<LearningView> {
        public final boolean isLoading;

        public ShowContentLoadingCommand(boolean isLoading) {
            super("showContentLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(LearningView it) {
            it.setLoading(this.isLoading);
        }
    }

    /**
     * Carries no arguments; SkipStrategy keeps it out of the replay queue.
     */
    public final class OpenAuthorizationScreenCommand extends ViewCommand<LearningView> {
        public OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public void apply(LearningView it) {
            it.openAuthorizationScreen();
        }
    }

    /**
     * Snapshot of every showAppDialog argument. apply forwards them in the interface's parameter
     * order, so any change to the constructor must keep each field matched to its argument.
     */
    public final class ShowAppDialogCommand extends ViewCommand<LearningView> {
        /**
         * Boxed so that it can be null; it is forwarded as it is.
         */
        public final Boolean autoCancelable;
        public final int dialogId;
        public final String description;
        public final boolean isFullHeight;
        public final boolean isInnerFragment;
        public final String negativeButtonTitle;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeButtonAction;
        public final String positiveButtonTitle;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction;
        public final boolean showHeader;
        public final String tag;
        public final String title;

        public ShowAppDialogCommand(int dialogId, String title, String description, Function1<? super BaseBindingDialogFragment<?>, Unit> positiveButtonAction, Function1<? super BaseBindingDialogFragment<?>, Unit> negativeButtonAction, String positiveButtonTitle, String negativeButtonTitle, Boolean autoCancelable, String tag, boolean isInnerFragment, boolean isFullHeight, boolean showHeader) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogId = dialogId;
            this.title = title;
            this.description = description;
            this.positiveButtonAction = positiveButtonAction;
            this.negativeButtonAction = negativeButtonAction;
            this.positiveButtonTitle = positiveButtonTitle;
            this.negativeButtonTitle = negativeButtonTitle;
            this.autoCancelable = autoCancelable;
            this.tag = tag;
            this.isInnerFragment = isInnerFragment;
            this.isFullHeight = isFullHeight;
            this.showHeader = showHeader;
        }

        @Override
        public void apply(LearningView it) {
            it.showAppDialog(this.dialogId, this.title, this.description, this.positiveButtonAction, this.negativeButtonAction, this.positiveButtonTitle, this.negativeButtonTitle, this.autoCancelable, this.tag, this.isInnerFragment, this.isFullHeight, this.showHeader);
        }
    }

    /**
     * Keeps the section and subject together so that apply opens the same screen on one view.
     */
    public final class ShowSectionScreenCommand extends ViewCommand<LearningView> {
        public final Section section;
        public final Subject subject;

        public ShowSectionScreenCommand(Section section, Subject subject) {
            super("openSectionScreen", SkipStrategy.class);
            this.section = section;
            this.subject = subject;
        }

        @Override
        public void apply(LearningView it) {
            it.openSectionScreen(this.section, this.subject);
        }
    }

    /**
     * The constructor takes topic before subject, matching the order of openTopicScreen, and apply
     * passes them back in that order.
     */
    public final class ShowTopicScreenCommand extends ViewCommand<LearningView> {
        public final Subject subject;
        public final Topic topic;

        public ShowTopicScreenCommand(Topic topic, Subject subject) {
            super("openTopicScreen", SkipStrategy.class);
            this.topic = topic;
            this.subject = subject;
        }

        @Override
        public void apply(LearningView it) {
            it.openTopicScreen(this.topic, this.subject);
        }
    }

    /**
     * Same flow as the methods above, written with an explicit iterator; the flag is kept for
     * replay.
     */
    @Override
    public void setEmptyVisible(boolean isEmptyVisible) {
        SetEmptyVisibleCommand command = new SetEmptyVisibleCommand(isEmptyVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.setEmptyVisible(isEmptyVisible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The constructor is package-private, so code outside app.learning.view cannot build this
     * command, and being an inner class it also needs an enclosing state instance.
     */
    public class SetEmptyVisibleCommand extends ViewCommand<LearningView> {
        public final boolean isEmptyVisible;

        SetEmptyVisibleCommand(boolean isEmptyVisible) {
            super("setEmptyVisible", AddToEndSingleStrategy.class);
            this.isEmptyVisible = isEmptyVisible;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.setEmptyVisible(this.isEmptyVisible);
        }
    }

    /**
     * Skipped command: a restart requested while no view is attached is dropped.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<LearningView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * Separate from setLoading, with its own command class and tag, so the two loading flags are
     * stored independently in the queue.
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<LearningView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * The last link is kept for replay. For example, calls with link A and then link B leave only
     * B to deliver to a view that attaches later.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<LearningView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so unlike showAppDialog this dialog request is replayed
     * to a view that attaches later.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<LearningView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Like routeByDeepLink, the most recent link is kept and replayed to a view that attaches
     * later.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            LearningView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores only the link string; apply passes it to the view unchanged.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<LearningView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
