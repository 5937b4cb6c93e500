/*
 * Declares the calls the topic video list presenter makes on its view, on top of those inherited
 * from the screen, item list and gift dialog interfaces.
 */
package app.presentation.topicvideos;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;
import ui.base.ItemsView;
import app.gift.GiftDialogListener;

import ru.ixviza.androidapp.model.domain.learning.Section;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;

/**
 * AddToEndSingleStrategy is the default for methods declared here, so the latest call of each is
 * replayed to a view that attaches later; showRateDialogIfNeeded keeps that default.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface TopicVideoListView extends BaseScreenView, ItemsView<VideoModel>, GiftDialogListener {
    /**
     * SkipStrategy overrides the default: these calls reach only views attached at that moment and
     * are never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showFailedToLoadTV(boolean visible);

    void showRateDialogIfNeeded();

    @StateStrategyType(SkipStrategy.class)
    void openTopicListScreen(@NotNull Section section, @NotNull Subject subject);

    @StateStrategyType(SkipStrategy.class)
    void openTopicScreen(@NotNull Topic topic, @NotNull Subject subject);
}
