/*
 * Moxy view state for SubjectsView that lets callers drive the subjects screen whether or not a
 * view is attached, with the queue later replaying kept commands through each command's apply. The
 * lists given to setSubjects, restoreSubjectsSelectionFromCache and selectAlreadyBoughtSubjects
 * are stored by reference in their commands. So changes made to a list after the call show up when
 * that command is replayed.
 */
package app.presentation.subjects;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel;

import app.ui.base.BaseBindingDialogFragment;
import java.util.Iterator;

/**
 * Every call is recorded via beforeApply, forwarded to attached views, then closed with
 * afterApply. Methods declared by SubjectsView use AddToEndSingleStrategy, so the latest call
 * of each is replayed when a view attaches; the two deep-link navigation methods instead use
 * OneExecutionStateStrategy and run only once. The two base-screen methods use SkipStrategy and are
 * not replayed.
 */
public final class SubjectsViewStateProxy extends MvpViewState<SubjectsView> implements SubjectsView {
    @Override
    public final void restoreSubjectsSelectionFromCache(ArrayList<SelectSubjectModel> subjects) {
        RestoreSubjectsSelectionFromCacheCommand command = new RestoreSubjectsSelectionFromCacheCommand(subjects);
        // beforeApply comes first so AddToEndSingleStrategy can queue the command even with no
        // view attached. The early return below then skips the loop and afterApply, and the
        // command waits for the next attach.
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        // Every attached view gets the direct call; apply is used only for replay.
        for (SubjectsView subjectsView : views) {
            subjectsView.restoreSubjectsSelectionFromCache(subjects);
        }
        // For AddToEndSingleStrategy afterApply leaves the command queued, so it is delivered
        // again to views attaching later.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showContentLoadingView(final boolean isVisible) {
        // Kept per command class: showContentLoadingView(true) then showContentLoadingView(false)
        // with no view leaves only the false command, so a newly attached view is not stuck
        // showing the loading view.
        ShowContentLoadingViewCommand command = new ShowContentLoadingViewCommand(isVisible);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : views) {
            subjectsView.showContentLoadingView(isVisible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showPromoBlock(String text) {
        // The interface names this argument version; here it is text, the same string passed on
        // unchanged.
        ShowPromoBlockCommand command = new ShowPromoBlockCommand(text);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : views) {
            subjectsView.showPromoBlock(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setSubjectsCount(final int subjectsCount) {
        // setSubjectsCount and setSubjects are queued separately and replay in queue order. For
        // example, setSubjects, setSubjectsCount, setSubjects with no view leaves
        // [setSubjectsCount, setSubjects], because the newer setSubjects replaces the first and
        // goes to the end.
        SetSubjectsCountCommand command = new SetSubjectsCountCommand(subjectsCount);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : views) {
            subjectsView.setSubjectsCount(subjectsCount);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setSubjects(List<SelectSubjectModel> subjects) {
        // An empty list is forwarded like any other; nothing here checks size or content.
        SetSubjectsCommand command = new SetSubjectsCommand(subjects);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : views) {
            subjectsView.setSubjects(subjects);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openAuthorizationScreen() {
        // SkipStrategy: beforeApply stores nothing, so with no view attached this navigation is
        // simply lost.
        OpenAuthorizationScreenCommand command = new OpenAuthorizationScreenCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : views) {
            subjectsView.openAuthorizationScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showAppDialog(final int dialogId, String title, String message, Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive, Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative, String positiveText, String negativeText, Boolean dismissOnTouch, String tag, final boolean cancelable, final boolean withProgress, final boolean withDivider) {
        // Dialog commands use SkipStrategy, so the callbacks inside are dropped with the command
        // when no view is attached.
        ShowAppDialogCommand command = new ShowAppDialogCommand(dialogId, title, message, onPositive, onNegative, positiveText, negativeText, dismissOnTouch, tag, cancelable, withProgress, withDivider);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : views) {
            subjectsView.showAppDialog(dialogId, title, message, onPositive, onNegative, positiveText, negativeText, dismissOnTouch, tag, cancelable, withProgress, withDivider);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void selectAlreadyBoughtSubjects(ArrayList<SelectSubjectModel> boughtSubjects) {
        // Kept by AddToEndSingleStrategy, so only the most recent bought-subjects list is
        // replayed.
        SelectAlreadyBoughtSubjectsCommand command = new SelectAlreadyBoughtSubjectsCommand(boughtSubjects);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (SubjectsView subjectsView : views) {
            subjectsView.selectAlreadyBoughtSubjects(boughtSubjects);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Command classes keep their arguments in public final fields and use their own method name as
     * the tag; apply re-issues the call on a replayed view.
     */
    public final class SelectAlreadyBoughtSubjectsCommand extends ViewCommand<SubjectsView> {
        public SelectAlreadyBoughtSubjectsCommand(ArrayList<SelectSubjectModel> boughtSubjects) {
            super("selectAlreadyBoughtSubjects", AddToEndSingleStrategy.class);
            this.boughtSubjects = boughtSubjects;
        }

        public final ArrayList<SelectSubjectModel> boughtSubjects;

        @Override
        public final void apply(SubjectsView view) {
            view.selectAlreadyBoughtSubjects(boughtSubjects);
        }
    }

    public final class ShowAppDialogCommand extends ViewCommand<SubjectsView> {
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
         * Fields match the showAppDialog parameters; apply passes them back in parameter order,
         * whatever order they are declared in.
         */
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onPositive;

        public final int dialogId;

        public final String title;

        public final String message;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> onNegative;

        public final String positiveText;

        public final String negativeText;

        public final Boolean dismissOnTouch;

        public final String tag;

        public final boolean cancelable;

        public final boolean withProgress;

        public final boolean withDivider;

        @Override
        public final void apply(SubjectsView view) {
            view.showAppDialog(dialogId, title, message, onPositive, onNegative, positiveText, negativeText, dismissOnTouch, tag, cancelable, withProgress, withDivider);
        }
    }

    public final class OpenAuthorizationScreenCommand extends ViewCommand<SubjectsView> {
        public OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override
        public final void apply(SubjectsView view) {
            view.openAuthorizationScreen();
        }
    }

    public final class SetSubjectsCommand extends ViewCommand<SubjectsView> {
        public SetSubjectsCommand(List<SelectSubjectModel> subjects) {
            super("setSubjects", AddToEndSingleStrategy.class);
            this.subjects = subjects;
        }

        public final List<SelectSubjectModel> subjects;

        @Override
        public final void apply(SubjectsView view) {
            view.setSubjects(subjects);
        }
    }

    /**
     * subjectsCount is forwarded as given; zero or negative counts are not rejected here.
     */
    public final class SetSubjectsCountCommand extends ViewCommand<SubjectsView> {
        public SetSubjectsCountCommand(int subjectsCount) {
            super("setSubjectsCount", AddToEndSingleStrategy.class);
            this.subjectsCount = subjectsCount;
        }

        public final int subjectsCount;

        @Override
        public final void apply(SubjectsView view) {
            view.setSubjectsCount(subjectsCount);
        }
    }

    public final class ShowPromoBlockCommand extends ViewCommand<SubjectsView> {
        public ShowPromoBlockCommand(String text) {
            super("showPromoBlock", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public final String text;

        @Override
        public final void apply(SubjectsView view) {
            view.showPromoBlock(text);
        }
    }

    /**
     * The constructor parameter and field are named visible while the view method's is isVisible;
     * the value is the same.
     */
    public final class ShowContentLoadingViewCommand extends ViewCommand<SubjectsView> {
        public ShowContentLoadingViewCommand(final boolean visible) {
            super("showContentLoadingView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public final boolean visible;

        @Override
        public final void apply(SubjectsView view) {
            view.showContentLoadingView(visible);
        }
    }

    public final class RestoreSubjectsSelectionFromCacheCommand extends ViewCommand<SubjectsView> {
        public RestoreSubjectsSelectionFromCacheCommand(ArrayList<SelectSubjectModel> subjects) {
            super("restoreSubjectsSelectionFromCache", AddToEndSingleStrategy.class);
            this.subjects = subjects;
        }

        public final ArrayList<SelectSubjectModel> subjects;

        @Override
        public final void apply(SubjectsView view) {
            // During replay the view receives the same list object the caller passed.
            view.restoreSubjectsSelectionFromCache(subjects);
        }
    }

    @Override
    public void restartMainScreen() {
        // SkipStrategy, so a restart requested with no view attached is not delivered later.
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectsView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    public class RestartMainScreenCommand extends ViewCommand<SubjectsView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(SubjectsView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Queued with AddToEndSingleStrategy; only the newest showLoading value survives for
        // replay.
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectsView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<SubjectsView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SubjectsView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void routeByDeepLink(String link) {
        // OneExecutionStateStrategy: beforeApply queues the command and afterApply removes it once
        // delivered. With no view attached the early return skips afterApply, so the link waits in
        // the queue. The next attaching view receives it through apply, after which it is removed,
        // so it is handled once.
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectsView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Public class with a package-private constructor: only this package creates it, while the
     * link field stays readable.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<SubjectsView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SubjectsView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    @Override
    public void showBlockedDialog() {
        // Kept with AddToEndSingleStrategy, so the blocked dialog stays in the queue and can be
        // shown again to views attaching later.
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectsView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<SubjectsView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubjectsView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        // Same one-shot queueing as routeByDeepLink: delivered now if a view is attached,
        // otherwise held until the next attach and then removed.
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SubjectsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SubjectsView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * link is not checked here; it is stored and passed on unchanged, null included.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<SubjectsView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SubjectsView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
