/*
 * Moxy view state for the training screen. Each method wraps its arguments in a ViewCommand,
 * offers it to viewCommands.beforeApply, calls the same method on every attached view, and then
 * marks it delivered with afterApply. Every command except showLoading uses SkipStrategy, so
 * anything sent while no view is attached is lost. showLoading uses AddToEndSingleStrategy and
 * survives as its newest value. Several tags differ from their method names, such as
 * onUpdateQuestion for updateQuestion. The later methods loop with a typed for-each instead of an
 * explicit Iterator, and both forms behave alike.
 */
package app.training;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers;
import ru.ixviza.androidapp.model.api.trainer.RoundCompletedParcel;
import ru.ixviza.androidapp.model.domain.learning.trainer.Answer;
import ru.ixviza.androidapp.model.domain.learning.trainer.Question;

import app.ui.base.BaseBindingDialogFragment;

public final class TrainingViewState extends MvpViewState<app.training.TrainingView> implements app.training.TrainingView {
    /**
     * The parcel goes to each attached view as is. Because its command uses SkipStrategy, a
     * showRoundComplete call made while no view is attached is never delivered.
     */
    @Override
    public final void showRoundComplete(@NotNull RoundCompletedParcel parcel) {
        app.training.TrainingViewState.ShowRoundCompleteCommand command = new app.training.TrainingViewState.ShowRoundCompleteCommand(parcel);
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply. For a SkipStrategy command, beforeApply queued nothing,
        // so the call is simply dropped.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view gets the call in turn; the Iterator walks the views set that
        // MvpViewState keeps.
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showRoundComplete(parcel);
        }
        // afterApply runs only after every view has been called, so the strategy reacts to a
        // completed delivery.
        this.viewCommands.afterApply(command);
    }

    /**
     * Neither this nor showQuestionTutorial is queued, so after a reattach the view gets neither
     * call until one is sent again.
     */
    @Override
    public final void hideQuestionTutorial() {
        app.training.TrainingViewState.HideQuestionTutorialCommand command = new app.training.TrainingViewState.HideQuestionTutorialCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).hideQuestionTutorial();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Argument-free; like showSuccessAnimation, it reaches only views attached at the moment of
     * the call, so an animation is never played late on reattach.
     */
    @Override
    public final void showFailAnimation() {
        app.training.TrainingViewState.ShowFailAnimationCommand command = new app.training.TrainingViewState.ShowFailAnimationCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showFailAnimation();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A tutorial requested while no view is attached is not remembered; a view attaching later
     * shows it only if the call is made again.
     */
    @Override
    public final void showQuestionTutorial() {
        app.training.TrainingViewState.ShowQuestionTutorialCommand command = new app.training.TrainingViewState.ShowQuestionTutorialCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showQuestionTutorial();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The url may be null and is passed through unchanged. The parameter is called url while the
     * command field is imageUrl, and both hold the same value.
     */
    @Override
    public final void updateImageUrl(@Nullable String url) {
        app.training.TrainingViewState.UpdateImageUrlCommand command = new app.training.TrainingViewState.UpdateImageUrlCommand(url);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).updateImageUrl(url);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments, so the command built here has no fields and its apply only calls
     * showQuestion.
     */
    @Override
    public final void showQuestion() {
        app.training.TrainingViewState.ShowQuestionCommand command = new app.training.TrainingViewState.ShowQuestionCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showQuestion();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Argument-free like showQuestion; each attached view is called, and if none is attached
     * nothing is kept.
     */
    @Override
    public final void showAnswer() {
        app.training.TrainingViewState.ShowAnswerCommand command = new app.training.TrainingViewState.ShowAnswerCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showAnswer();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The same Answer reference goes to every attached view and into the command, with no null
     * check here.
     */
    @Override
    public final void updateAnswer(@NotNull Answer answer) {
        app.training.TrainingViewState.UpdateAnswerCommand command = new app.training.TrainingViewState.UpdateAnswerCommand(answer);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).updateAnswer(answer);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Its command tag is onShowAlgorithmsAndRoundsTutorial rather than the method name; the tag
     * only labels the command for the strategy.
     */
    @Override
    public final void showAlgorithmsTutorial() {
        app.training.TrainingViewState.ShowAlgorithmsTutorialCommand command = new app.training.TrainingViewState.ShowAlgorithmsTutorialCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showAlgorithmsTutorial();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Uses TrainingOpenAuthorizationCommand, whose class name differs from AppViewState's
     * OpenAuthorizationCommand although both use the tag openAuthorizationScreen.
     */
    @Override
    public final void openAuthorizationScreen() {
        app.training.TrainingViewState.TrainingOpenAuthorizationCommand command = new app.training.TrainingViewState.TrainingOpenAuthorizationCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).openAuthorizationScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Reaches only views attached at call time; the command's tag is onShowSuccessAnimation.
     */
    @Override
    public final void showSuccessAnimation() {
        app.training.TrainingViewState.ShowSuccessAnimationCommand command = new app.training.TrainingViewState.ShowSuccessAnimationCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showSuccessAnimation();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The question and the optional onClose callback travel together in one command, so apply
     * always hands the view the pair from the same call.
     */
    @Override
    public final void updateQuestion(@NotNull Question question, @Nullable Function0<Unit> onClose) {
        app.training.TrainingViewState.UpdateQuestionCommand command = new app.training.TrainingViewState.UpdateQuestionCommand(question, onClose);
        this.viewCommands.beforeApply(command);
        // A question update sent while detached is dropped, and a view attaching later receives
        // none until updateQuestion is called again.
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).updateQuestion(question, onClose);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * All twelve dialog arguments go to each view in declaration order. If no view is attached,
     * the dialog request is dropped, callbacks included.
     */
    @Override
    public final void showAppDialog(int dialogId, String title, String text, Function1<? super BaseBindingDialogFragment<?>, Unit> positive, Function1<? super BaseBindingDialogFragment<?>, Unit> negative, String positiveText, String negativeText, Boolean cancelable, String tag, boolean hasCloseIcon, boolean isRotationLocked, boolean showErrorIcon) {
        app.training.TrainingViewState.TrainingShowAppDialogCommand command = new app.training.TrainingViewState.TrainingShowAppDialogCommand(dialogId, title, text, positive, negative, positiveText, negativeText, cancelable, tag, hasCloseIcon, isRotationLocked, showErrorIcon);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showAppDialog(dialogId, title, text, positive, negative, positiveText, negativeText, cancelable, tag, hasCloseIcon, isRotationLocked, showErrorIcon);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The only method here whose command is queued without a view. For example, showLoading(true)
     * then showLoading(false) while detached leaves just the false command, which is replayed when
     * a view attaches.
     */
    @Override
    public final void showLoading(boolean visibility) {
        app.training.TrainingViewState.ShowLoadingCommand command = new app.training.TrainingViewState.ShowLoadingCommand(visibility);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).showLoading(visibility);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * progress and max are forwarded as a pair with no range check. For example, updateProgress(3,
     * 10) reaches each view as 3 and 10, and a call made while detached is lost.
     */
    @Override
    public final void updateProgress(int progress, int max) {
        app.training.TrainingViewState.UpdateProgressCommand command = new app.training.TrainingViewState.UpdateProgressCommand(progress, max);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).updateProgress(progress, max);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * answers may be null and is forwarded unchanged; under SkipStrategy, an exit sent while no
     * view is attached is not delivered.
     */
    @Override
    public final void onExit(@Nullable ResponseTrainingPostAnswers answers) {
        app.training.TrainingViewState.OnExitCommand command = new app.training.TrainingViewState.OnExitCommand(answers);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator viewsIterator = this.views.iterator();
        while (viewsIterator.hasNext()) {
            MvpView view = (MvpView) viewsIterator.next();
            ((app.training.TrainingView) view).onExit(answers);
        }
        this.viewCommands.afterApply(command);
    }

    public final class TrainingOpenAuthorizationCommand extends ViewCommand<app.training.TrainingView> {

        @Override
        public void apply(app.training.TrainingView view) {
            view.openAuthorizationScreen();
        }

        public TrainingOpenAuthorizationCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }
    }

    /**
     * Holds one showAppDialog call's arguments as public final fields, in parameter order; apply
     * replays them on a single view.
     */
    public final class TrainingShowAppDialogCommand extends ViewCommand<app.training.TrainingView> {
        public final int dialogId;
        public final String title;
        public final String text;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positive;

        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negative;
        public final String positiveText;

        public final String negativeText;

        /**
         * Boxed, so null is stored as a value distinct from true and false.
         */
        public final Boolean cancelable;
        public final String tag;

        public final boolean hasCloseIcon;

        public final boolean isRotationLocked;

        public final boolean showErrorIcon;

        @Override
        public void apply(app.training.TrainingView appView) {
            appView.showAppDialog(dialogId, title, text, positive, negative, positiveText, negativeText, cancelable, tag, hasCloseIcon, isRotationLocked, showErrorIcon);
        }

        public TrainingShowAppDialogCommand(int dialogId, String title, String text, Function1<? super BaseBindingDialogFragment<?>, Unit> positive, Function1<? super BaseBindingDialogFragment<?>, Unit> negative, String positiveText, String negativeText, Boolean cancelable, String tag, boolean hasCloseIcon, boolean isRotationLocked, boolean showErrorIcon) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogId = dialogId;
            this.title = title;
            this.text = text;
            this.positive = positive;
            this.negative = negative;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.cancelable = cancelable;
            this.tag = tag;
            this.hasCloseIcon = hasCloseIcon;
            this.isRotationLocked = isRotationLocked;
            this.showErrorIcon = showErrorIcon;
        }
    }

    /**
     * Tagged showLoading. AddToEndSingleStrategy drops any queued command with this tag before
     * adding the new one, so at most one loading command waits for a view.
     */
    public final class ShowLoadingCommand extends ViewCommand<app.training.TrainingView> {
        public final boolean visibility;


        @Override
        public void apply(app.training.TrainingView appView){
            appView.showLoading(visibility);
        }

        public ShowLoadingCommand(boolean visibility) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }


    }

    public final class OnExitCommand extends ViewCommand<app.training.TrainingView> {
        /**
         * Nullable field; apply forwards null to the view unchanged.
         */
        @Nullable
        public final ResponseTrainingPostAnswers answers;

        public OnExitCommand(ResponseTrainingPostAnswers answers) {
            super("onExit", SkipStrategy.class);
            this.answers = answers;
        }

        @Override
        public void apply(app.training.TrainingView view) {
            view.onExit(answers);
        }
    }

    public final class ShowRoundCompleteCommand extends ViewCommand<app.training.TrainingView> {
        @NotNull
        public final RoundCompletedParcel parcel;

        @Override
        public void apply(app.training.TrainingView view) {
            view.showRoundComplete(parcel);
        }

        public ShowRoundCompleteCommand(RoundCompletedParcel parcel) {
            // The tag onShowRoundComplete differs from the method name showRoundComplete;
            // strategies compare tags, not method names.
            super("onShowRoundComplete", SkipStrategy.class);
            this.parcel = parcel;
        }
    }

    public final class ShowAlgorithmsTutorialCommand extends ViewCommand<app.training.TrainingView> {

        @Override
        public void apply(app.training.TrainingView view) {
            view.showAlgorithmsTutorial();
        }

        public ShowAlgorithmsTutorialCommand() {
            super("onShowAlgorithmsAndRoundsTutorial", SkipStrategy.class);
        }
    }

    public final class HideQuestionTutorialCommand extends ViewCommand<app.training.TrainingView> {

        @Override
        public void apply(app.training.TrainingView view) {
            view.hideQuestionTutorial();
        }

        public HideQuestionTutorialCommand() {
            super("onHideQuestionTutorial", SkipStrategy.class);
        }
    }

    public final class ShowQuestionTutorialCommand extends ViewCommand<app.training.TrainingView> {

        @Override
        public void apply(app.training.TrainingView view) {
            view.showQuestionTutorial();
        }

        public ShowQuestionTutorialCommand() {
            super("onShowQuestionTutorial", SkipStrategy.class);
        }
    }

    public final class ShowFailAnimationCommand extends ViewCommand<app.training.TrainingView> {

        @Override
        public void apply(app.training.TrainingView view) {
            view.showFailAnimation();
        }

        public ShowFailAnimationCommand() {
            super("onShowFailAnimation", SkipStrategy.class);
        }
    }

    public final class ShowSuccessAnimationCommand extends ViewCommand<app.training.TrainingView> {

        @Override
        public void apply(app.training.TrainingView view) {
            view.showSuccessAnimation();
        }

        public ShowSuccessAnimationCommand() {
            super("onShowSuccessAnimation", SkipStrategy.class);
        }
    }

    public final class UpdateImageUrlCommand extends ViewCommand<app.training.TrainingView> {
        @Nullable
        public final String imageUrl;

        @Override
        public void apply(app.training.TrainingView view) {
            view.updateImageUrl(imageUrl);
        }

        public UpdateImageUrlCommand(String imageUrl) {
            super("onUpdateImageUrl", SkipStrategy.class);
            this.imageUrl = imageUrl;
        }
    }

    public final class ShowAnswerCommand extends ViewCommand<app.training.TrainingView> {

        @Override
        public void apply(app.training.TrainingView view) {
            view.showAnswer();
        }

        public ShowAnswerCommand() {
            super("onShowAnswer", SkipStrategy.class);
        }
    }

    public final class UpdateAnswerCommand extends ViewCommand<app.training.TrainingView> {
        @NotNull
        public final Answer answer;

        @Override
        public void apply(app.training.TrainingView view) {
            view.updateAnswer(answer);
        }


        /**
         * Keeps the same Answer reference the presenter passed, so any later changes to that
         * object are what apply would hand the view.
         */
        public UpdateAnswerCommand(Answer answer) {
            super("onUpdateAnswer", SkipStrategy.class);
            this.answer = answer;
        }


    }

    public final class ShowQuestionCommand extends ViewCommand<app.training.TrainingView> {

        @Override
        public void apply(app.training.TrainingView view) {
            view.showQuestion();
        }

        public ShowQuestionCommand() {
            super("onShowQuestion", SkipStrategy.class);
        }
    }

    public final class UpdateQuestionCommand extends ViewCommand<app.training.TrainingView> {
        @NotNull
        public final Question question;

        /**
         * Optional callback; null is stored and passed to the view as is.
         */
        @Nullable
        public final Function0<Unit> onClose;

        @Override
        public void apply(app.training.TrainingView view) {
            view.updateQuestion(question, onClose);
        }


        /**
         * Both values are stored as given, with no null check.
         */
        public UpdateQuestionCommand(Question question, Function0<Unit> onClose) {
            super("onUpdateQuestion", SkipStrategy.class);
            this.question = question;
            this.onClose = onClose;
        }


    }

    /**
     * Stores both numbers so apply hands the view the same pair in the same order, e.g. progress 3
     * and max 10.
     */
    public final class UpdateProgressCommand extends ViewCommand<app.training.TrainingView> {
        public final int progress;
        public final int max;

        @Override
        public void apply(app.training.TrainingView view) {
            view.updateProgress(progress,max);
        }


        public UpdateProgressCommand(int progress, int max) {
            super("onUpdateProgress", SkipStrategy.class);
            this.progress = progress;
            this.max = max;
        }
    }


    /**
     * From here on, the methods iterate views with a typed for-each. The flow is unchanged:
     * beforeApply, return when no view is attached, call each view, then afterApply.
     */
    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // views is typed by the view state's generic parameter, so the for-each needs no cast,
        // unlike the MvpView casts in the Iterator loops above.
        for (app.training.TrainingView view : views) {
            view.restartMainScreen();
        }

        // Reached only when at least one view was attached, as in the Iterator-based methods.
        viewCommands.afterApply(command);
    }

    /**
     * Not final, and its constructor is package-private, so only code in app.training can
     * construct it.
     */
    public class RestartMainScreenCommand extends ViewCommand<app.training.TrainingView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(app.training.TrainingView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    /**
     * The link goes to each attached view unchecked, null included; a call made while detached is
     * dropped.
     */
    @Override
    public void routeByDeepLink(String link) {
        RouteByDeepLinkCommand command = new RouteByDeepLinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (app.training.TrainingView view : views) {
            view.routeByDeepLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the link in a public final field so apply passes the same string the presenter gave.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<app.training.TrainingView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(app.training.TrainingView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * SkipStrategy applies: no blocked dialog is replayed when a view attaches after the call.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (app.training.TrainingView view : views) {
            view.showBlockedDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Argument-free; its tag showBlockedDialog matches the view method, unlike the on-prefixed
     * tags of the training commands above.
     */
    public class ShowBlockedDialogCommand extends ViewCommand<app.training.TrainingView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(app.training.TrainingView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    /**
     * Shares routeByDeepLink's link-forwarding flow under its own tag,
     * navigateToMainScreenForDeeplink.
     */
    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (app.training.TrainingView view : views) {
            view.navigateToMainScreenForDeeplink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the link so the view receives the string from the original call.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<app.training.TrainingView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(app.training.TrainingView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }

    /**
     * The same questionUuid string reaches every attached view with no null check here, and the
     * request is dropped if no view is attached.
     */
    @Override
    public void showReportDialog(String questionUuid) {
        ShowReportDialogCommand command = new ShowReportDialogCommand(questionUuid);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (app.training.TrainingView view : views) {
            view.showReportDialog(questionUuid);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the uuid so apply passes the same question id to the view it is given.
     */
    public class ShowReportDialogCommand extends ViewCommand<app.training.TrainingView> {
        public final String questionUuid;

        ShowReportDialogCommand(String questionUuid) {
            // SkipStrategy with tag showReportDialog means the command is never queued, so a
            // report sheet requested while detached never opens later.
            super("showReportDialog", SkipStrategy.class);
            this.questionUuid = questionUuid;
        }

        @Override
        public void apply(app.training.TrainingView mvpView) {
            mvpView.showReportDialog(this.questionUuid);
        }
    }
}
