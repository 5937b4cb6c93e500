/*
 * Declares what a presenter can ask the auth screen's view to do: resend button state and timer,
 * phone number text, wrong-code label, errors, and opening other screens. Calls marked
 * SkipStrategy are never kept for a view that attaches later.
 */
package app.auth2;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;

public interface AuthView extends BaseScreenView {

	void setResendButtonVisible(boolean isVisible);

	@StateStrategyType(value = SkipStrategy.class)
	void openStartingScreen();

	void showResendTime(long time);

	void hideWrongCodeLabelIfNeeded();

	void showPhoneNumber(@NotNull String phoneNumberText);

	@StateStrategyType(value = SkipStrategy.class)
	void openInputUserDataScreen();

	void setResendButtonEnabled(boolean isEnabled);

	void showError(@NotNull String error);

	@StateStrategyType(value = SkipStrategy.class)
	void openUserClassesScreen();

}
