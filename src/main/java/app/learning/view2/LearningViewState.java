/*
 * Implements each LearningView call in the same way. It wraps the arguments in a command object
 * and hands that object to the viewCommands queue through beforeApply. It then calls the same
 * method on every attached view and finishes with afterApply. The command's strategy decides
 * whether the queue keeps it. Every command here uses SkipStrategy, so a call made while no view
 * is attached is lost. The exception is showBlockedDialog, which uses AddToEndSingleStrategy and
 * stays queued for views attached later. Each command's tag string equals its method name, and its
 * apply method repeats the call with the captured arguments.
 */
package app.learning.view2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.ui.base.BaseBindingDialogFragment;

import ru.ixviza.androidapp.model.domain.banner.SubjectBanner;
import ru.ixviza.androidapp.model.domain.learning.Section;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import ru.ixviza.androidapp.model.domain.learning.test.DiagnosticShort;
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer;

// Records view commands and replays them to every attached LearningView.
public final class LearningViewState extends MvpViewState<LearningView> implements LearningView {

    /**
     * Every override in this class has this shape. beforeApply runs ahead of the hasNotView check
     * so that a queuing strategy can record the call even when nothing is attached. This command
     * uses SkipStrategy, so nothing is recorded and a flag sent while detached has no later
     * effect.
     */
    @Override
    public void showTrainersContainer(boolean z) {
        ShowTrainersContainerCommand showTrainersContainerCommand = new ShowTrainersContainerCommand(z);
        this.viewCommands.beforeApply(showTrainersContainerCommand);
        // hasNotView is true when the views set is empty. Returning here also skips afterApply for
        // this call.
        if (hasNotView()) {
            return;
        }
        // The views set is the one MvpViewState fills and empties as views attach and detach, so
        // each view attached right now gets the same flag.
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showTrainersContainer(z);
        }
        this.viewCommands.afterApply(showTrainersContainerCommand);
    }

    /**
     * Uses the same flow with a SkipStrategy command. A newly attached view sees the
     * continue-block shimmer state only if this is called again after it attaches.
     */
    @Override
    public void showContinueBlockShimmer(boolean z) {
        ShowContinueBlockShimmerCommand showContinueBlockShimmerCommand = new ShowContinueBlockShimmerCommand(z);
        this.viewCommands.beforeApply(showContinueBlockShimmerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showContinueBlockShimmer(z);
        }
        this.viewCommands.afterApply(showContinueBlockShimmerCommand);
    }

    /**
     * The same SubjectStatistic reference goes to each attached view and into the command. Because
     * the command uses SkipStrategy, the queue does not keep it.
     */
    @Override
    public void showSubjectStatistic(SubjectStatistic subjectStatistic) {
        ShowSubjectStatisticCommand showSubjectStatisticCommand = new ShowSubjectStatisticCommand(subjectStatistic);
        this.viewCommands.beforeApply(showSubjectStatisticCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showSubjectStatistic(subjectStatistic);
        }
        this.viewCommands.afterApply(showSubjectStatisticCommand);
    }

    /**
     * A navigation request made with no view attached is dropped, not queued. It will not open the
     * diagnostic screen when a view attaches later.
     */
    @Override
    public void openContinueDiagnosticScreen(DiagnosticShort diagnosticShort) {
        OpenContinueDiagnosticScreenCommand openContinueDiagnosticScreenCommand = new OpenContinueDiagnosticScreenCommand(diagnosticShort);
        this.viewCommands.beforeApply(openContinueDiagnosticScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openContinueDiagnosticScreen(diagnosticShort);
        }
        this.viewCommands.afterApply(openContinueDiagnosticScreenCommand);
    }

    /**
     * Takes no arguments, so the command carries only its tag and strategy.
     */
    @Override
    public void openTrialGiftScreen() {
        OpenTrialGiftScreenCommand openTrialGiftScreenCommand = new OpenTrialGiftScreenCommand();
        this.viewCommands.beforeApply(openTrialGiftScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openTrialGiftScreen();
        }
        this.viewCommands.afterApply(openTrialGiftScreenCommand);
    }

    /**
     * Sets the trainers shimmer flag on each attached view. It is not stored for views that attach
     * later.
     */
    @Override
    public void showTrainersShimmer(boolean z) {
        ShowTrainersShimmerCommand showTrainersShimmerCommand = new ShowTrainersShimmerCommand(z);
        this.viewCommands.beforeApply(showTrainersShimmerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showTrainersShimmer(z);
        }
        this.viewCommands.afterApply(showTrainersShimmerCommand);
    }

    /**
     * Sets the sections shimmer flag using the same flow. A value sent while detached is lost.
     */
    @Override
    public void showSectionsShimmer(boolean z) {
        ShowSectionsShimmerCommand showSectionsShimmerCommand = new ShowSectionsShimmerCommand(z);
        this.viewCommands.beforeApply(showSectionsShimmerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showSectionsShimmer(z);
        }
        this.viewCommands.afterApply(showSectionsShimmerCommand);
    }

    /**
     * No copy of the list is made here. Every attached view and the command receive the same list
     * instance the caller passed.
     */
    @Override
    public void showTrainersList(List<Trainer> list) {
        ShowTrainersListCommand showTrainersListCommand = new ShowTrainersListCommand(list);
        this.viewCommands.beforeApply(showTrainersListCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showTrainersList(list);
        }
        this.viewCommands.afterApply(showTrainersListCommand);
    }

    /**
     * Sets the progress shimmer flag. Like the other shimmer calls, it reaches only views attached
     * at the time of the call.
     */
    @Override
    public void showProgressShimmer(boolean z) {
        ShowProgressShimmerCommand showProgressShimmerCommand = new ShowProgressShimmerCommand(z);
        this.viewCommands.beforeApply(showProgressShimmerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showProgressShimmer(z);
        }
        this.viewCommands.afterApply(showProgressShimmerCommand);
    }

    /**
     * Forwards the banner object by reference to each attached view. It is not replayed later.
     */
    @Override
    public void showBanner(SubjectBanner subjectBanner) {
        ShowBannerCommand showBannerCommand = new ShowBannerCommand(subjectBanner);
        this.viewCommands.beforeApply(showBannerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showBanner(subjectBanner);
        }
        this.viewCommands.afterApply(showBannerCommand);
    }

    /**
     * subject may be null and is forwarded unchanged. The order topic, subject is kept in both the
     * direct call and the command.
     */
    @Override
    public void openTopicScreen(Topic topic, Subject subject) {
        OpenTopicScreenCommand openTopicScreenCommand = new OpenTopicScreenCommand(topic, subject);
        this.viewCommands.beforeApply(openTopicScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openTopicScreen(topic, subject);
        }
        this.viewCommands.afterApply(openTopicScreenCommand);
    }

    /**
     * The two strings go to each view in the order received. The command stores the first as
     * chatId and the second as userId.
     */
    @Override
    public void openVkChat(String str, String str2) {
        OpenVkChatCommand openVkChatCommand = new OpenVkChatCommand(str, str2);
        this.viewCommands.beforeApply(openVkChatCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openVkChat(str, str2);
        }
        this.viewCommands.afterApply(openVkChatCommand);
    }

    /**
     * Sets the progress container flag on each attached view.
     */
    @Override
    public void showProgressContainer(boolean z) {
        ShowProgressContainerCommand showProgressContainerCommand = new ShowProgressContainerCommand(z);
        this.viewCommands.beforeApply(showProgressContainerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showProgressContainer(z);
        }
        this.viewCommands.afterApply(showProgressContainerCommand);
    }

    /**
     * Passes the section list by reference, just as showTrainersList passes its list.
     */
    @Override
    public void showSectionList(List<Section> list) {
        ShowSectionListCommand showSectionListCommand = new ShowSectionListCommand(list);
        this.viewCommands.beforeApply(showSectionListCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showSectionList(list);
        }
        this.viewCommands.afterApply(showSectionListCommand);
    }

    /**
     * This method is not declared in LearningView itself. It comes through BaseScreenView and is
     * implemented here with the same flow.
     */
    @Override
    public void openAuthorizationScreen() {
        OpenAuthorizationScreenCommand openAuthorizationScreenCommand = new OpenAuthorizationScreenCommand();
        this.viewCommands.beforeApply(openAuthorizationScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openAuthorizationScreen();
        }
        this.viewCommands.afterApply(openAuthorizationScreenCommand);
    }

    /**
     * Asks each attached view to open the subjects payment screen. With no view attached the
     * request is dropped.
     */
    @Override
    public void openSubjectsPaymentScreen() {
        OpenSubjectsPaymentScreenCommand openSubjectsPaymentScreenCommand = new OpenSubjectsPaymentScreenCommand();
        this.viewCommands.beforeApply(openSubjectsPaymentScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openSubjectsPaymentScreen();
        }
        this.viewCommands.afterApply(openSubjectsPaymentScreenCommand);
    }

    /**
     * Sets the sections container flag on each attached view.
     */
    @Override
    public void showSectionsContainer(boolean z) {
        ShowSectionsContainerCommand showSectionsContainerCommand = new ShowSectionsContainerCommand(z);
        this.viewCommands.beforeApply(showSectionsContainerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showSectionsContainer(z);
        }
        this.viewCommands.afterApply(showSectionsContainerCommand);
    }

    /**
     * Forwards one Trainer to each attached view. Only views attached at the time of the call are
     * reached.
     */
    @Override
    public void showTrainerScreen(Trainer trainer) {
        ShowTrainerScreenCommand showTrainerScreenCommand = new ShowTrainerScreenCommand(trainer);
        this.viewCommands.beforeApply(showTrainerScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showTrainerScreen(trainer);
        }
        this.viewCommands.afterApply(showTrainerScreenCommand);
    }

    /**
     * All twelve arguments are forwarded by position, both to each view and into
     * ShowAppDialogCommand. The two Function1 callbacks are passed as given, so every attached
     * view receives the same callback objects.
     */
    @Override
    public void showAppDialog(int i, String str, String str2, Function1<? super BaseBindingDialogFragment<?>, Unit> function1, Function1<? super BaseBindingDialogFragment<?>, Unit> function12, String str3, String str4, Boolean bool, String str5, boolean z, boolean z2, boolean z3) {
        ShowAppDialogCommand showAppDialogCommand = new ShowAppDialogCommand(i, str, str2, function1, function12, str3, str4, bool, str5, z, z2, z3);
        this.viewCommands.beforeApply(showAppDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showAppDialog(i, str, str2, function1, function12, str3, str4, bool, str5, z, z2, z3);
        }
        this.viewCommands.afterApply(showAppDialogCommand);
    }

    /**
     * This is the only command in this class with AddToEndSingleStrategy. beforeApply puts it in
     * the queue, replacing any earlier blocked-dialog command, even when no view is attached.
     * Example: two calls while detached leave one queued command, and the next attached view gets
     * showBlockedDialog once.
     */
    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand showBlockedDialogCommand = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(showBlockedDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showBlockedDialog();
        }
        this.viewCommands.afterApply(showBlockedDialogCommand);
    }

    /**
     * Forwards the link string to each attached view. A link sent while detached is not kept.
     */
    @Override
    public void openBannerLink(String str) {
        OpenBannerLinkCommand openBannerLinkCommand = new OpenBannerLinkCommand(str);
        this.viewCommands.beforeApply(openBannerLinkCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openBannerLink(str);
        }
        this.viewCommands.afterApply(openBannerLinkCommand);
    }

    /**
     * Passes the video list by reference to each attached view and to the command.
     */
    @Override
    public void showVideoList(List<VideoModel> list) {
        ShowVideoListCommand showVideoListCommand = new ShowVideoListCommand(list);
        this.viewCommands.beforeApply(showVideoListCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showVideoList(list);
        }
        this.viewCommands.afterApply(showVideoListCommand);
    }

    /**
     * Sets the videos shimmer flag on each attached view.
     */
    @Override
    public void showVideosShimmer(boolean z) {
        ShowVideosShimmerCommand showVideosShimmerCommand = new ShowVideosShimmerCommand(z);
        this.viewCommands.beforeApply(showVideosShimmerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showVideosShimmer(z);
        }
        this.viewCommands.afterApply(showVideosShimmerCommand);
    }

    /**
     * Takes the same SubjectStatistic type as showSubjectStatistic but calls a different view
     * method and uses its own command tag.
     */
    @Override
    public void showContinueLearningView(SubjectStatistic subjectStatistic) {
        ShowContinueLearningViewCommand showContinueLearningViewCommand = new ShowContinueLearningViewCommand(subjectStatistic);
        this.viewCommands.beforeApply(showContinueLearningViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showContinueLearningView(subjectStatistic);
        }
        this.viewCommands.afterApply(showContinueLearningViewCommand);
    }

    /**
     * Sets the videos container flag on each attached view.
     */
    @Override
    public void showVideosContainer(boolean z) {
        ShowVideosContainerCommand showVideosContainerCommand = new ShowVideosContainerCommand(z);
        this.viewCommands.beforeApply(showVideosContainerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<LearningView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showVideosContainer(z);
        }
        this.viewCommands.afterApply(showVideosContainerCommand);
    }

    /**
     * Each command class holds the arguments of one call. The first string given to super is its
     * tag, and the second argument is its strategy class. With SkipStrategy the queue holds no
     * instance of this command, so no replay ever reaches apply.
     */
    public final class ShowTrainersContainerCommand extends ViewCommand<LearningView> {
        /**
         * Holds the flag passed to showTrainersContainer. It is final, so apply uses exactly the
         * value that was sent.
         */
        public final boolean visible;

        public ShowTrainersContainerCommand(boolean z) {
            super("showTrainersContainer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showTrainersContainer(this.visible);
        }
    }

    /**
     * Holds one flag for showContinueBlockShimmer under the tag of the same name.
     */
    public final class ShowContinueBlockShimmerCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public ShowContinueBlockShimmerCommand(boolean z) {
            super("showContinueBlockShimmer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showContinueBlockShimmer(this.visible);
        }
    }

    /**
     * Holds the statistic for showSubjectStatistic. It is kept apart from
     * ShowContinueLearningViewCommand, which has the same field type but a different tag.
     */
    public final class ShowSubjectStatisticCommand extends ViewCommand<LearningView> {
        public final SubjectStatistic statistic;

        public ShowSubjectStatisticCommand(SubjectStatistic subjectStatistic) {
            super("showSubjectStatistic", SkipStrategy.class);
            this.statistic = subjectStatistic;
        }

        public void apply(LearningView learningView) {
            learningView.showSubjectStatistic(this.statistic);
        }
    }

    /**
     * Holds the DiagnosticShort to reopen. apply passes it to openContinueDiagnosticScreen.
     */
    public final class OpenContinueDiagnosticScreenCommand extends ViewCommand<LearningView> {
        public final DiagnosticShort diagnostic;

        public OpenContinueDiagnosticScreenCommand(DiagnosticShort diagnosticShort) {
            super("openContinueDiagnosticScreen", SkipStrategy.class);
            this.diagnostic = diagnosticShort;
        }

        public void apply(LearningView learningView) {
            learningView.openContinueDiagnosticScreen(this.diagnostic);
        }
    }

    /**
     * Has no fields because openTrialGiftScreen takes no arguments.
     */
    public final class OpenTrialGiftScreenCommand extends ViewCommand<LearningView> {
        public OpenTrialGiftScreenCommand() {
            super("openTrialGiftScreen", SkipStrategy.class);
        }

        public void apply(LearningView learningView) {
            learningView.openTrialGiftScreen();
        }
    }

    /**
     * Holds the trainers shimmer flag.
     */
    public final class ShowTrainersShimmerCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public ShowTrainersShimmerCommand(boolean z) {
            super("showTrainersShimmer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showTrainersShimmer(this.visible);
        }
    }

    /**
     * Holds the sections shimmer flag.
     */
    public final class ShowSectionsShimmerCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public ShowSectionsShimmerCommand(boolean z) {
            super("showSectionsShimmer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showSectionsShimmer(this.visible);
        }
    }

    /**
     * trainers is the caller's list reference, stored without copying.
     */
    public final class ShowTrainersListCommand extends ViewCommand<LearningView> {
        public final List<Trainer> trainers;

        public ShowTrainersListCommand(List<Trainer> list) {
            super("showTrainersList", SkipStrategy.class);
            this.trainers = list;
        }

        public void apply(LearningView learningView) {
            learningView.showTrainersList(this.trainers);
        }
    }

    /**
     * Holds the progress shimmer flag.
     */
    public final class ShowProgressShimmerCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public ShowProgressShimmerCommand(boolean z) {
            super("showProgressShimmer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showProgressShimmer(this.visible);
        }
    }

    /**
     * Holds the banner passed to showBanner.
     */
    public final class ShowBannerCommand extends ViewCommand<LearningView> {
        public final SubjectBanner banner;

        public ShowBannerCommand(SubjectBanner subjectBanner) {
            super("showBanner", SkipStrategy.class);
            this.banner = subjectBanner;
        }

        public void apply(LearningView learningView) {
            learningView.showBanner(this.banner);
        }
    }

    /**
     * The fields are declared subject first, but the constructor and apply both use the order
     * topic, subject. apply must keep that order to match LearningView.openTopicScreen.
     */
    public final class OpenTopicScreenCommand extends ViewCommand<LearningView> {
        public final Subject subject;
        public final Topic topic;

        public OpenTopicScreenCommand(Topic topic, Subject subject) {
            super("openTopicScreen", SkipStrategy.class);
            this.topic = topic;
            this.subject = subject;
        }

        public void apply(LearningView learningView) {
            learningView.openTopicScreen(this.topic, this.subject);
        }
    }

    /**
     * Keeps the two openVkChat strings in the order received.
     */
    public final class OpenVkChatCommand extends ViewCommand<LearningView> {
        public final String chatId;
        public final String userId;

        public OpenVkChatCommand(String str, String str2) {
            super("openVkChat", SkipStrategy.class);
            // The first argument is stored in chatId and the second in userId. apply passes them
            // back in the same order.
            this.chatId = str;
            this.userId = str2;
        }

        public void apply(LearningView learningView) {
            learningView.openVkChat(this.chatId, this.userId);
        }
    }

    /**
     * Holds the progress container flag.
     */
    public final class ShowProgressContainerCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public ShowProgressContainerCommand(boolean z) {
            super("showProgressContainer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showProgressContainer(this.visible);
        }
    }

    /**
     * sections is the caller's list reference, stored without copying.
     */
    public final class ShowSectionListCommand extends ViewCommand<LearningView> {
        public final List<Section> sections;

        public ShowSectionListCommand(List<Section> list) {
            super("showSectionList", SkipStrategy.class);
            this.sections = list;
        }

        public void apply(LearningView learningView) {
            learningView.showSectionList(this.sections);
        }
    }

    /**
     * Has no fields. It relays openAuthorizationScreen, which comes through BaseScreenView.
     */
    public final class OpenAuthorizationScreenCommand extends ViewCommand<LearningView> {
        public OpenAuthorizationScreenCommand() {
            super("openAuthorizationScreen", SkipStrategy.class);
        }

        public void apply(LearningView learningView) {
            learningView.openAuthorizationScreen();
        }
    }

    /**
     * Has no fields. It relays openSubjectsPaymentScreen.
     */
    public final class OpenSubjectsPaymentScreenCommand extends ViewCommand<LearningView> {
        public OpenSubjectsPaymentScreenCommand() {
            super("openSubjectsPaymentScreen", SkipStrategy.class);
        }

        public void apply(LearningView learningView) {
            learningView.openSubjectsPaymentScreen();
        }
    }

    /**
     * Holds the sections container flag.
     */
    public final class ShowSectionsContainerCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public ShowSectionsContainerCommand(boolean z) {
            super("showSectionsContainer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showSectionsContainer(this.visible);
        }
    }

    /**
     * Holds the trainer passed to showTrainerScreen.
     */
    public final class ShowTrainerScreenCommand extends ViewCommand<LearningView> {
        public final Trainer trainer;

        public ShowTrainerScreenCommand(Trainer trainer) {
            super("showTrainerScreen", SkipStrategy.class);
            this.trainer = trainer;
        }

        public void apply(LearningView learningView) {
            learningView.showTrainerScreen(this.trainer);
        }
    }

    /**
     * The fields are listed alphabetically, while the constructor and apply use the positional
     * order of showAppDialog.
     */
    public final class ShowAppDialogCommand extends ViewCommand<LearningView> {
        /**
         * This is a boxed Boolean and can hold null, unlike the three primitive flags.
         */
        public final Boolean cancelable;
        public final boolean dismissOnTouchOutside;
        public final int dialogType;
        public final boolean fullscreen;
        public final String message;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;
        public final String negativeText;
        public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;
        public final String positiveText;
        public final boolean showCloseButton;
        /**
         * This is the dialog's own tag argument. It is unrelated to the command tag showAppDialog
         * given to super.
         */
        public final String tag;
        public final String title;

        /**
         * Parameters map by position. i goes to dialogType, str to title, str2 to message,
         * function1 to positiveAction, function12 to negativeAction, str3 to positiveText, str4 to
         * negativeText, bool to cancelable and str5 to tag. Then z, z2 and z3 go to
         * dismissOnTouchOutside, fullscreen and showCloseButton.
         */
        public ShowAppDialogCommand(int i, String str, String str2, Function1<? super BaseBindingDialogFragment<?>, Unit> function1, Function1<? super BaseBindingDialogFragment<?>, Unit> function12, String str3, String str4, Boolean bool, String str5, boolean z, boolean z2, boolean z3) {
            super("showAppDialog", SkipStrategy.class);
            this.dialogType = i;
            this.title = str;
            this.message = str2;
            this.positiveAction = function1;
            this.negativeAction = function12;
            this.positiveText = str3;
            this.negativeText = str4;
            this.cancelable = bool;
            this.tag = str5;
            this.dismissOnTouchOutside = z;
            this.fullscreen = z2;
            this.showCloseButton = z3;
        }

        public void apply(LearningView learningView) {
            // Arguments are passed in constructor order, not field declaration order. Changing
            // either order without the other would swap values between parameters of the same
            // type.
            learningView.showAppDialog(this.dialogType, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveText, this.negativeText, this.cancelable, this.tag, this.dismissOnTouchOutside, this.fullscreen, this.showCloseButton);
        }
    }

    /**
     * Has no fields. Any number of queued requests therefore look the same.
     */
    public final class ShowBlockedDialogCommand extends ViewCommand<LearningView> {
        public ShowBlockedDialogCommand() {
            // AddToEndSingleStrategy replaces the interface-level SkipStrategy default for this
            // command. This is what keeps it in the queue for later views.
            super("showBlockedDialog", AddToEndSingleStrategy.class);
        }

        public void apply(LearningView learningView) {
            learningView.showBlockedDialog();
        }
    }

    /**
     * Holds the link passed to openBannerLink.
     */
    public final class OpenBannerLinkCommand extends ViewCommand<LearningView> {
        public final String link;

        public OpenBannerLinkCommand(String str) {
            super("openBannerLink", SkipStrategy.class);
            this.link = str;
        }

        public void apply(LearningView learningView) {
            learningView.openBannerLink(this.link);
        }
    }

    /**
     * videos is the caller's list reference, stored without copying.
     */
    public final class ShowVideoListCommand extends ViewCommand<LearningView> {
        public final List<VideoModel> videos;

        public ShowVideoListCommand(List<VideoModel> list) {
            super("showVideoList", SkipStrategy.class);
            this.videos = list;
        }

        public void apply(LearningView learningView) {
            learningView.showVideoList(this.videos);
        }
    }

    /**
     * Holds the videos shimmer flag.
     */
    public final class ShowVideosShimmerCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public ShowVideosShimmerCommand(boolean z) {
            super("showVideosShimmer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showVideosShimmer(this.visible);
        }
    }

    /**
     * Holds the statistic for showContinueLearningView.
     */
    public final class ShowContinueLearningViewCommand extends ViewCommand<LearningView> {
        public final SubjectStatistic statistic;

        public ShowContinueLearningViewCommand(SubjectStatistic subjectStatistic) {
            super("showContinueLearningView", SkipStrategy.class);
            this.statistic = subjectStatistic;
        }

        public void apply(LearningView learningView) {
            learningView.showContinueLearningView(this.statistic);
        }
    }

    /**
     * Holds the videos container flag.
     */
    public final class ShowVideosContainerCommand extends ViewCommand<LearningView> {
        public final boolean visible;

        public ShowVideosContainerCommand(boolean z) {
            super("showVideosContainer", SkipStrategy.class);
            this.visible = z;
        }

        public void apply(LearningView learningView) {
            learningView.showVideosContainer(this.visible);
        }
    }

    /**
     * Uses the same flow written with a named local. The command uses SkipStrategy, so a restart
     * requested while no view is attached never reaches a view.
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

    /**
     * The constructor is package-private, so only code in this package can create instances.
     */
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
     * Forwards the loading flag from BaseScreenView to each attached view. It is not kept for
     * views that attach later.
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

    /**
     * show holds the flag that apply passes back to showLoading.
     */
    public class ShowLoadingCommand extends ViewCommand<LearningView> {
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    /**
     * Forwards the deep link string to each attached view. A link sent while detached is dropped.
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

    /**
     * Holds the link for routeByDeepLink under a tag of the same name.
     */
    public class RouteByDeepLinkCommand extends ViewCommand<LearningView> {
        public final String link;

        RouteByDeepLinkCommand(String link) {
            super("routeByDeepLink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.routeByDeepLink(this.link);
        }
    }

    /**
     * Takes a link string just as routeByDeepLink does, but calls a separate view method with its
     * own command.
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
     * Its tag differs from RouteByDeepLinkCommand's, so the queue treats the two as separate
     * commands even when they hold the same link.
     */
    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<LearningView> {
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(LearningView mvpView) {
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
