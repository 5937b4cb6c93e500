/*
 * Declares the calls a learning screen must handle. Some calls open other screens, links or a
 * chat. Others switch shimmer placeholders and containers on or off, or fill them with sections,
 * trainers, videos, statistics and a banner. The remaining calls come from BaseScreenView.
 */
package app.learning.view2;

import java.util.List;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.base.BaseScreenView;

import ru.ixviza.androidapp.model.domain.banner.SubjectBanner;
import ru.ixviza.androidapp.model.domain.learning.Section;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import ru.ixviza.androidapp.model.domain.learning.test.DiagnosticShort;
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer;

/**
 * SkipStrategy is the default here, so a call routed through the Moxy view state is not stored,
 * and a view that attaches later never receives it. A command class can still name its own
 * strategy.
 */
@StateStrategyType(SkipStrategy.class)
public interface LearningView extends BaseScreenView {

    void openBannerLink(@NotNull String str);

    void openContinueDiagnosticScreen(@NotNull DiagnosticShort diagnosticShort);

    void openSubjectsPaymentScreen();

    /**
     * subject is the only nullable parameter in this interface; topic must be non-null.
     */
    void openTopicScreen(@NotNull Topic topic, @Nullable Subject subject);

    void openTrialGiftScreen();

    void openVkChat(@NotNull String str, @NotNull String str2);

    void showBanner(@NotNull SubjectBanner subjectBanner);

    /**
     * Each boolean parameter in the show*Shimmer and show*Container calls carries one on or off
     * flag, and the view state forwards it unchanged.
     */
    void showContinueBlockShimmer(boolean z);

    void showContinueLearningView(@NotNull SubjectStatistic subjectStatistic);

    void showProgressContainer(boolean z);

    void showProgressShimmer(boolean z);

    void showSectionList(@NotNull List<Section> list);

    void showSectionsContainer(boolean z);

    void showSectionsShimmer(boolean z);

    void showSubjectStatistic(@NotNull SubjectStatistic subjectStatistic);

    void showTrainerScreen(@NotNull Trainer trainer);

    void showTrainersContainer(boolean z);

    void showTrainersList(@NotNull List<Trainer> list);

    void showTrainersShimmer(boolean z);

    void showVideoList(@NotNull List<VideoModel> list);

    void showVideosContainer(boolean z);

    void showVideosShimmer(boolean z);
}
