/*
 * Declares what the subject package screen can be told to do: show a content loading state, set
 * the package list, title and promo text, and restore one package's selected flag.
 */
package app.payment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel;

import ui.base.BaseScreenView;

public interface SubjectPackageView extends BaseScreenView {
    void restoreSubjectPackageSelection(@NotNull SelectSubjectPackageModel subjectPackage, boolean isSelected);

    void showContentLoadingView(boolean isShow);

    void setSubjectPackages(@NotNull List<SelectSubjectPackageModel> packages);

    void setTitle(@NotNull String title);

    void showPromoBlock(@NotNull String promoTitle);
}
