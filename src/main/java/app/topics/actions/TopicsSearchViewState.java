/*
 * Keeps a queue of view commands for the topics search screen and forwards each call to every
 * attached view, so a view that attaches later can be brought up to date. Each method builds a
 * command object and registers it with viewCommands. It then calls the same method on each view in
 * views and reports completion through afterApply. A command's strategy class decides whether it
 * stays queued in its latest form, runs once, or is dropped when no view is attached; a queued
 * command reaches a new view through its apply method.
 */
package app.topics.actions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import java.util.Iterator;

/**
 * Implements the view interface itself so a presenter can call it like a view; the command queue
 * and the attached views come from the MvpViewState fields viewCommands and views.
 */
public final class TopicsSearchViewState extends MvpViewState<TopicsSearchView> implements TopicsSearchView {
                    @Override
    public void showTopicsNotFound() {
        ShowTopicsNotFoundCommand command = new ShowTopicsNotFoundCommand();
        // The command is registered before the no-view check, so a strategy that stores commands
        // keeps it even when nothing can receive it now.
        viewCommands.beforeApply(command);

        // With no view attached the call ends here and afterApply is skipped; the command survives
        // only if its strategy stored it in beforeApply.
        if ((hasNotView())) return;

        // Every attached view gets the same call; the loop variable is typed as Object, so each
        // entry is cast back to the view interface.
        for (Object view : views) {
            ((TopicsSearchView) view).showTopicsNotFound();
        }

        // afterApply runs only after live delivery, which lets strategies that drop a command once
        // executed do so at this point.
        viewCommands.afterApply(command);
    }

                    @Override
    public void showTopicsList(List<Topic> topics) {
        // Under AddToEndSingleStrategy an earlier queued list is replaced. If results arrive twice
        // while detached, say three topics then five, a view attaching afterward receives only the
        // five.
        ShowTopicsListCommand command = new ShowTopicsListCommand(topics);
        viewCommands.beforeApply(command);

        if ((hasNotView())) return;

        for (Object view : views) {
            ((TopicsSearchView) view).showTopicsList(topics);
        }

        viewCommands.afterApply(command);
    }

                    @Override
    public void setSubjectTintColor(int tintColor) {
        // The tint is passed through as a plain int; only the most recent tint stays queued for
        // replay.
        SetSubjectTintColorCommand command = new SetSubjectTintColorCommand(tintColor);
        viewCommands.beforeApply(command);

        if ((hasNotView())) return;

        for (Object view : views) {
            ((TopicsSearchView) view).setSubjectTintColor(tintColor);
        }

        viewCommands.afterApply(command);
    }

                    @Override
    public void openAuthorizationScreen() {
        // SkipStrategy neither stores nor removes the command, so a request to open the
        // authorization screen made while no view is attached is lost rather than replayed.
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(command);

        if ((hasNotView())) return;

        for (Object view : views) {
            ((TopicsSearchView) view).openAuthorizationScreen();
        }

        viewCommands.afterApply(command);
    }

                    @Override
    public void showAppDialog(int iconRes, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveLabel, String negativeLabel, Boolean dismissible, String tag, boolean cancelable, boolean showIcon, boolean fullscreen) {
        // All twelve dialog arguments, both callbacks included, are captured so apply can repeat
        // the exact call. Under SkipStrategy, though, a dialog requested with no view attached is
        // dropped.
        ShowAppDialogCommand command = new ShowAppDialogCommand(iconRes, title, message, onPositive, onNegative, positiveLabel, negativeLabel, dismissible, tag, cancelable, showIcon, fullscreen);
        viewCommands.beforeApply(command);

        if ((hasNotView())) return;

        for (Object view : views) {
            ((TopicsSearchView) view).showAppDialog(iconRes, title, message, onPositive, onNegative, positiveLabel, negativeLabel, dismissible, tag, cancelable, showIcon, fullscreen);
        }

        viewCommands.afterApply(command);
    }

                    @Override
    public void showLoading(boolean isLoading) {
        // Loading state is queued with AddToEndSingleStrategy: showLoading(true) then
        // showLoading(false) while detached leaves only the false command, so a returning view is
        // not switched into loading.
        ShowLoadingCommand command = new ShowLoadingCommand(isLoading);
        viewCommands.beforeApply(command);

        if ((hasNotView())) return;

        for (Object view : views) {
            ((TopicsSearchView) view).showLoading(isLoading);
        }

        viewCommands.afterApply(command);
    }

                    /**
                     * Each nested command pairs a name string with a strategy class and repeats
                     * its call through apply when the state hands queued commands to a view.
                     */
                    public final class ShowTopicsNotFoundCommand extends ViewCommand<TopicsSearchView> {
        public ShowTopicsNotFoundCommand() {
            super("showTopicsNotFound", AddToEndSingleStrategy.class);
        }

                    @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.showTopicsNotFound();
        }
    }

                    public final class ShowTopicsListCommand extends ViewCommand<TopicsSearchView> {
        /**
         * Public final fields keep the exact arguments the command was created with for any later
         * replay.
         */
        public final List<Topic> topics;

        public ShowTopicsListCommand(List<Topic> topics) {
            super("showTopicsList", AddToEndSingleStrategy.class);
            this.topics = topics;
        }

                    @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.showTopicsList(topics);
        }
    }

                    public final class SetSubjectTintColorCommand extends ViewCommand<TopicsSearchView> {
        public final int tintColor;

        public SetSubjectTintColorCommand(int tintColor) {
            super("setSubjectTintColor", AddToEndSingleStrategy.class);
            this.tintColor = tintColor;
        }

                    @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.setSubjectTintColor(tintColor);
        }
    }

                    public final class OpenAuthorizationScreenCommand extends ViewCommand<TopicsSearchView> {
        public OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

                    @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.openAuthorizationScreen();
        }
    }

                    public final class ShowAppDialogCommand extends ViewCommand<TopicsSearchView> {
        public final int iconRes;

        public final String title;

        public final String message;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative;

        public final String positiveLabel;

        public final String negativeLabel;

        /**
         * Boxed Boolean, unlike the primitive flags below, so a null value can be carried through
         * to the view.
         */
        public final Boolean dismissible;

        public final String tag;

        public final boolean cancelable;

        public final boolean showIcon;

        public final boolean fullscreen;

        public ShowAppDialogCommand(int iconRes, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveLabel, String negativeLabel, Boolean dismissible, String tag, boolean cancelable, boolean showIcon, boolean fullscreen) {
            super("showAppDialog", SkipStrategy.class);
            this.iconRes = iconRes;
            this.title = title;
            this.message = message;
            this.onPositive = onPositive;
            this.onNegative = onNegative;
            this.positiveLabel = positiveLabel;
            this.negativeLabel = negativeLabel;
            this.dismissible = dismissible;
            this.tag = tag;
            this.cancelable = cancelable;
            this.showIcon = showIcon;
            this.fullscreen = fullscreen;
        }

                    @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.showAppDialog(iconRes, title, message, onPositive, onNegative, positiveLabel, negativeLabel, dismissible, tag, cancelable, showIcon, fullscreen);
        }
    }

                    public final class ShowLoadingCommand extends ViewCommand<TopicsSearchView> {
        public final boolean isLoading;

        public ShowLoadingCommand(boolean isLoading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

                    @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.showLoading(isLoading);
        }
    }

    /**
     * This and the methods below implement inherited screen operations with the same order of
     * steps, but iterate views with a typed Iterator instead of a cast.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicsSearchView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicsSearchView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The constructor is package-private, so only code in this package, such as this state's
     * methods, can create these commands.
     */
    public class RestartMainScreenCommand extends ViewCommand<TopicsSearchView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // The link is stored as given, and the command is built before the view check so it can
        // wait for a view.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicsSearchView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicsSearchView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class RouteByDeepLinkCommand extends ViewCommand<TopicsSearchView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            // OneExecutionStateStrategy queues the command and removes it in afterApply. A link
            // routed while detached is therefore delivered once to the next attached view and not
            // again on later attaches.
            super("routeByDeepLink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // Unlike showAppDialog, the blocked dialog is queued with AddToEndSingleStrategy, so it
        // stays in the state and is shown again to each view that attaches later.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicsSearchView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicsSearchView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<TopicsSearchView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Also kept with AddToEndSingleStrategy, so only the latest link passed here is replayed
        // to views attaching later; routeByDeepLink, by contrast, runs once.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<TopicsSearchView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            TopicsSearchView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<TopicsSearchView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(TopicsSearchView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
