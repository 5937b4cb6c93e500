/*
 * Declares the commands a presenter can send to the diagnostic banner screen: show or hide a
 * banner, open a task list, task info, gift dialog or link, and show an integration code. Under
 * Moxy, the interface-level SkipStrategy means these commands reach only the views attached at the
 * time of the call, and DiagnosticBannerViewState carries this out.
 */
package app.belvinor;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel;
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.test.TestModel;
import ui.base.BaseScreenView;

@StateStrategyType(SkipStrategy.class)
public interface DiagnosticBannerView extends BaseScreenView {
    void showBanner(@NotNull DiagnosticBannerModel diagnosticBannerModel);
    
    void showTaskListScreen(@NotNull TestModel test, @NotNull Subject subject);
    
    void showIntegrationCode(@NotNull String codeValue);
    
    void changeButtonOnClick(@NotNull DiagnosticBannerModel banner);
    
    void openTakeGiftDialog(@NotNull GiftScreenTaskItemDataModel giftTask);
    
    void openLink(@NotNull String link);
    
    void hideBanner();
    
    void showTaskInfo(@NotNull TestModel test);
}
