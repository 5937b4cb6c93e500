/*
 * Screen contract for a learning topic, used through Moxy: by default each call replaces any
 * earlier queued call of the same method and is replayed when a view attaches.
 */
package app.learning.view3;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.Topic;

import ui.base.BaseScreenView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface LearningView extends BaseScreenView {

    void initialize(@NotNull Topic topic, @NotNull Subject subject, boolean ltCharts, boolean ticketsAvailable, boolean adsLicense);

    /**
     * Not queued, so a call made while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy.class)
    void openTestScreen(@NotNull Subject subject, @NotNull String testId);

    void setTasksBtnVisible(boolean visible);

    void setTasksBtnLocked(boolean locked);
}
