/*
 * Screen contract for a period picker, adding loading, title, promo text and period-list calls to
 * the base screen view.
 */
package app.payment.period;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel;

import ui.base.BaseScreenView;

public interface PeriodsView extends BaseScreenView {

    void showContentLoadingView(boolean isActive);

    void setTitle(@NotNull String title);

    void showPromoBlock(@NotNull String text);

    void setPeriods(@NotNull List<SelectPeriodModel> periods);

    /**
     * Passes one period and a flag that tells the view how to restore its selection.
     */
    void restorePeriodSelection(@NotNull SelectPeriodModel period, boolean select);
}
