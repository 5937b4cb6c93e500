/*
 * Defines the commands a profile settings screen accepts: showing the name, class and phone, plus
 * one-off navigation actions and closing, on top of the base screen view.
 */
package app.profile.settings;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.UserClass;

import ui.base.BaseScreenView;

public interface ProfileView extends BaseScreenView {

    void showName(@NotNull String name);

    void showClass(@NotNull UserClass userClass);

    void showPhone(@NotNull String phone);

    /**
     * SkipStrategy means Moxy does not keep these commands, so a view that attaches later never
     * replays a navigation.
     */
    @StateStrategyType(SkipStrategy.class)
    void openClassesScreen();

    @StateStrategyType(SkipStrategy.class)
    void openEditNameScreen();

    @StateStrategyType(SkipStrategy.class)
    void openAboutScreen();

    @StateStrategyType(SkipStrategy.class)
    void openSupportScreen();

    @StateStrategyType(SkipStrategy.class)
    void close();
}
