/*
 * Moxy view state for SectionsView. Every method wraps its arguments in a ViewCommand, hands it to
 * viewCommands.beforeApply and returns early when no view is attached; otherwise it calls each
 * attached view directly and then afterApply. AddToEndSingleStrategy commands stay queued, one per
 * tag, and are replayed through apply to views attaching later. SkipStrategy commands reach only
 * views attached at call time. The first group of command classes extends raw ViewCommand and
 * casts inside apply, while the later group is typed to SectionsView; both go through the same
 * queue.
 */
package topics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

import ru.ixviza.androidapp.model.domain.learning.Section;
import java.util.Iterator;

public final class SectionsViewState extends MvpViewState<SectionsView> implements SectionsView {

    /**
     * Holds no arguments; under AddToEndSingleStrategy at most one copy stays queued however often
     * it is called, and that copy is replayed to views attached later.
     */
    public final class ShowRateDialogCommand extends ViewCommand {
        public ShowRateDialogCommand() {
            super("showRateDialogIfNeeded", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SectionsView) mvpView).showRateDialogIfNeeded();
        }
    }

    /**
     * SkipStrategy, so opening authorization reaches only views attached at call time and is not
     * kept for later.
     */
    public final class OpenAuthorizationCommand extends ViewCommand {
        public OpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SectionsView) mvpView).openAuthorizationScreen();
        }
    }

    /**
     * Tagged "setLoading", separate from the "showLoading" tag of ShowLoadingCommand, so the two
     * flags queue independently: setLoading(true) then showLoading(false) leaves both queued, one
     * true and one false.
     */
    public final class ShowContentLoadingCommand extends ViewCommand {
        public final boolean loading;

        public ShowContentLoadingCommand(boolean z) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.loading = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SectionsView) mvpView).setLoading(this.loading);
        }
    }

    /**
     * Tagged "showItems", so a newer list replaces the queued one: after showItems(A) and
     * showItems(B) only B is replayed. The wildcard lets a list of any Section subtype be passed.
     */
    public final class ShowListCommand extends ViewCommand {
        public final List<? extends Section> sections;

        public ShowListCommand(List<? extends Section> list) {
            super("showItems", AddToEndSingleStrategy.class);
            this.sections = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SectionsView) mvpView).showItems(this.sections);
        }
    }

    /**
     * Same twelve arguments as showAppDialog, under SkipStrategy, so a dialog requested with no
     * attached view is not shown later.
     */
    public final class ShowAppDialogCommand extends ViewCommand {
        public final int requestCode;
        public final String title;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String positiveText;
        public final String negativeText;
        /**
         * Boxed, so null is a possible value besides true and false and is passed through as is.
         */
        public final Boolean cancelable;
        public final String tag;
        public final boolean dismissOnTouch;
        public final boolean isCancelableOnBack;
        public final boolean isFullScreen;

        /**
         * Argument order must match showAppDialog and apply; neighbours sharing a type would
         * compile if swapped and carry the wrong value.
         */
        public ShowAppDialogCommand(int i, String str, String str2, Function1<? super BaseBindingDialogFragment<?>, Unit> function1, Function1<? super BaseBindingDialogFragment<?>, Unit> function12, String str3, String str4, Boolean bool, String str5, boolean z, boolean z2, boolean z3) {
            super("showAppDialog", SkipStrategy.class);
            this.requestCode = i;
            this.title = str;
            this.message = str2;
            this.positiveAction = function1;
            this.negativeAction = function12;
            this.positiveText = str3;
            this.negativeText = str4;
            this.cancelable = bool;
            this.tag = str5;
            this.dismissOnTouch = z;
            this.isCancelableOnBack = z2;
            this.isFullScreen = z3;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SectionsView) mvpView).showAppDialog(this.requestCode, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveText, this.negativeText, this.cancelable, this.tag, this.dismissOnTouch, this.isCancelableOnBack, this.isFullScreen);
        }
    }

    /**
     * Keeps only the latest color under its tag and passes the int to setSubjectTintColor exactly
     * as given.
     */
    public final class SetSubjectTintColorCommand extends ViewCommand {
        public final int color;

        public SetSubjectTintColorCommand(int i) {
            super("setSubjectTintColor", AddToEndSingleStrategy.class);
            this.color = i;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            ((SectionsView) mvpView).setSubjectTintColor(this.color);
        }
    }

    /**
     * Queues before checking for a view, so a call made while detached is still delivered on
     * attach; the early return skips afterApply.
     */
    @Override // topics.SectionsView
    public void showRateDialogIfNeeded() {
        ShowRateDialogCommand showRateDialogCommand = new ShowRateDialogCommand();
        ViewCommands<SectionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showRateDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (SectionsView sectionsView : this.views) {
            sectionsView.showRateDialogIfNeeded();
        }
        viewCommands.afterApply(showRateDialogCommand);
    }

    /**
     * The same list reference goes to the queued command and to each attached view.
     */
    @Override // ui.base.ItemsView
    public void showItems(List<? extends Section> list) {
        ShowListCommand showListCommand = new ShowListCommand(list);
        ViewCommands<SectionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showListCommand);
        if (hasNotView()) {
            return;
        }
        for (SectionsView sectionsView : this.views) {
            sectionsView.showItems(list);
        }
        viewCommands.afterApply(showListCommand);
    }

    /**
     * Drives the ItemsView loading flag; it does not touch the queued showLoading value.
     */
    @Override // ui.base.ItemsView
    public void setLoading(boolean z) {
        ShowContentLoadingCommand showContentLoadingCommand = new ShowContentLoadingCommand(z);
        ViewCommands<SectionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showContentLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SectionsView sectionsView : this.views) {
            sectionsView.setLoading(z);
        }
        viewCommands.afterApply(showContentLoadingCommand);
    }

    @Override // ui.base.BaseScreenView
    public void openAuthorizationScreen() {
        OpenAuthorizationCommand openAuthorizationCommand = new OpenAuthorizationCommand();
        ViewCommands<SectionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(openAuthorizationCommand);
        if (hasNotView()) {
            return;
        }
        for (SectionsView sectionsView : this.views) {
            sectionsView.openAuthorizationScreen();
        }
        viewCommands.afterApply(openAuthorizationCommand);
    }

    /**
     * The dialog command is not queued, so when no view is attached the early return means the
     * dialog is dropped.
     */
    @Override // ui.base.BaseScreenView
    public void showAppDialog(int i, String str, String str2, Function1<? super BaseBindingDialogFragment<?>, Unit> function1, Function1<? super BaseBindingDialogFragment<?>, Unit> function12, String str3, String str4, Boolean bool, String str5, boolean z, boolean z2, boolean z3) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(i, str, str2, function1, function12, str3, str4, bool, str5, z, z2, z3);
        ViewCommands<SectionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showAppDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (SectionsView sectionsView : this.views) {
            sectionsView.showAppDialog(i, str, str2, function1, function12, str3, str4, bool, str5, z, z2, z3);
        }
        viewCommands.afterApply(showAppDialogCommand);
    }

    /**
     * Only the latest color stays queued, so setSubjectTintColor(1) then setSubjectTintColor(2)
     * replays 2.
     */
    @Override // topics.SectionsView
    public void setSubjectTintColor(int i) {
        SetSubjectTintColorCommand setSubjectTintColorCommand = new SetSubjectTintColorCommand(i);
        ViewCommands<SectionsView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setSubjectTintColorCommand);
        if (hasNotView()) {
            return;
        }
        for (SectionsView sectionsView : this.views) {
            sectionsView.setSubjectTintColor(i);
        }
        viewCommands.afterApply(setSubjectTintColorCommand);
    }

    /**
     * Same sequence written with an explicit iterator; the restart command uses SkipStrategy, so
     * it reaches attached views only.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SectionsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SectionsView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Typed to SectionsView, so apply needs no cast; the package-private constructor limits
     * creation to this package.
     */
    public class RestartMainScreenCommand extends ViewCommand<SectionsView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(SectionsView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * Overrides the BaseScreenView showLoading, distinct from setLoading above; each keeps its own
     * queued flag.
     */
    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SectionsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SectionsView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Tagged "showLoading", so only the latest show flag is kept for replay.
     */
    public class ShowLoadingCommand extends ViewCommand<SectionsView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SectionsView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * The link may be null and is queued and forwarded unchanged.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SectionsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SectionsView view = iterator.next();
            view.routeByDeepLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps the latest link, including null, and replays it to views
     * attaching later.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<SectionsView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SectionsView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Because this command is queued, a view attaching after the call still receives
     * showBlockedDialog.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SectionsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SectionsView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Holds no arguments, so repeated calls keep a single queued copy under the
     * "showBlockedDialog" tag.
     */
    public class ShowBlockedDialogCommand extends ViewCommand<SectionsView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SectionsView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Queues the link before forwarding, so a detached call is delivered once a view attaches.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SectionsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SectionsView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Only the most recent link stays queued; an earlier one under the same tag is replaced.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<SectionsView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", AddToEndSingleStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(SectionsView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }

    /**
     * Comes from ItemsView; only the latest visibility flag stays queued, so setEmptyVisible(true)
     * then setEmptyVisible(false) replays false.
     */
    @Override
    public void setEmptyVisible(boolean isEmptyVisible) {
        SetEmptyVisibleCommand command = new SetEmptyVisibleCommand(isEmptyVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<SectionsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            SectionsView view = iterator.next();
            view.setEmptyVisible(isEmptyVisible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Tagged "setEmptyVisible" under AddToEndSingleStrategy, separate from the loading and list
     * tags.
     */
    public class SetEmptyVisibleCommand extends ViewCommand<SectionsView> {
        public final boolean isEmptyVisible;

        SetEmptyVisibleCommand(boolean isEmptyVisible) {
            super("setEmptyVisible", AddToEndSingleStrategy.class);
            this.isEmptyVisible = isEmptyVisible;
        }

        @Override
        public void apply(SectionsView mvpView) {
            mvpView.setEmptyVisible(this.isEmptyVisible);
        }
    }
}
