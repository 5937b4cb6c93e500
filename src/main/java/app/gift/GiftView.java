/*
 * Declares what a gift screen view accepts: screen info, a subject name and task items, loading
 * and button visibility, dialogs, URLs and deep links, and a timer value or a time-over state. It
 * extends BaseScreenView, whose inherited calls GiftViewState forwards too.
 */
package app.gift;

import java.util.List;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel;
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType;
import ru.ixviza.androidapp.model.api.gift.config.GiftScreenModel;

import ui.base.BaseScreenView;

/**
 * With SkipStrategy as the default, Moxy stores none of these calls for views that attach later.
 */
@StateStrategyType(SkipStrategy.class)
public interface GiftView extends BaseScreenView {
    void setGiftScreenInfo(@Nullable GiftScreenModel screenModel);

    void setSubjectName(@NotNull String subjectName);

    void openGiftTaskDialog(@NotNull GiftScreenTaskItemDataModel task);

    void showContentLoadingView(boolean isVisible);

    void openStaticUrl(@NotNull String url);

    void setGiftTaskItems(@NotNull List<GiftScreenTaskItemDataModel> tasks);

    void setChooseSubjectButtonVisibility(boolean isVisible);

    void openTakeGiftDialog(@NotNull GiftScreenTaskItemDataModel task);

    void openDeeplink(@NotNull TaskCompleteActionType actionType, @NotNull String deeplink);

    void setTimeOver();

    void setTimer(long timeSeconds);
}
