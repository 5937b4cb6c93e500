/*
 * Screen contract whose AuthViewState replays the latest submit and warning states to reattached
 * views, while openInputCodeScreen reaches only views attached when it is called.
 */
package app.auth.phone;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.auth.SmsData;

import ui.base.BaseScreenView;

public interface AuthView extends BaseScreenView {

    void setSubmitBtnEnabled(boolean isEnabled);
    
    void showWrongFormatWarning(boolean isShow);
    
    @StateStrategyType(SkipStrategy.class)
    void openInputCodeScreen(@NotNull SmsData smsData);

}
