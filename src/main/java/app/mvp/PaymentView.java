/*
 * Lists the calls that fill and drive the payment screen. Text setters cover prices, periods,
 * benefit, legal text, subjects and an image URL, and one setter takes a list of
 * SelectSubjectModel. Toggles cover loading, the pay button and the old price. None carries a
 * strategy annotation, and PaymentViewState assigns AddToEndSingleStrategy to each of them.
 */
package app.mvp;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel;

import ui.base.BaseScreenView;

public interface PaymentView extends BaseScreenView {

    public void setImage(@NotNull String imageUrl);

    public void setFirstPeriod(@NotNull String firstPeriod);

    public void setPeriod(@NotNull String period);

    public void setSelectedSubjects(@NotNull List<SelectSubjectModel> selectedSubjects);

    public void setPricePerMonth(@NotNull String pricePerMonth);

    public void setBuyButtonText(@NotNull String buttonText);

    public void setBenefit(@NotNull String benefit);

    public void setNextPeriodPrice(@NotNull String price);

    public void setOldPrice(@NotNull String price);

    public void showPayLoadingView(boolean isLoading);

    public void setPayButtonEnabled(boolean isEnabled);


    public void setPrice(@NotNull String price);

    public void setLegalText(@NotNull String legalText);


    public void hideContentLoading();

    public void dismiss();

    public void hideOldPrice();

    public void setSubjectPackage(@NotNull String subjectPackage);

    public void setAllSubjects(@NotNull String subjects);
}
