/*
 * Moxy view for the learning screen. It combines the video item list with base screen behaviour
 * and adds two navigation calls, each of which also takes the subject.
 */
package app.learning.view;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.Section;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;

import ui.base.BaseScreenView;
import ui.base.ItemsView;

public interface LearningView extends ItemsView<VideoModel>, BaseScreenView {
    /**
     * SkipStrategy keeps the call out of the stored state, so a view that attaches later never
     * receives it.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void openSectionScreen(@NotNull Section section, @NotNull Subject subject);

    @StateStrategyType(value = SkipStrategy.class)
    void openTopicScreen(@NotNull Topic topic, @NotNull Subject subject);
}
