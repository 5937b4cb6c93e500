/*
 * Moxy view contract for the class choice screen; each method's strategy decides what a view
 * attaching later receives.
 */
package userclass;

import java.util.List;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import ru.ixviza.androidapp.model.domain.learning.UserClass;
import ui.base.BaseScreenView;

/**
 * The class choice screen: the list of classes, the chosen one, and the loading and button states.
 */
public interface UserClassesView extends BaseScreenView {

    /**
     * AddToEndSingle keeps only the latest call of each method, so a reattached view gets the
     * current list, choice and flags once each.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showUserClasses(List<UserClass> userClasses);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showUserClass(UserClass userClass);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setContentLoading(boolean isContentLoading);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setSubmitLoading(boolean isLoading);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setButtonsEnabled(boolean enabled);

    /**
     * Skip drops the call if no view is attached and never replays it, so a recreated screen
     * doesn't close or recheck onboarding twice.
     */
    @StateStrategyType(SkipStrategy.class)
    void checkOnboarding();

    @StateStrategyType(SkipStrategy.class)
    void close();
}
