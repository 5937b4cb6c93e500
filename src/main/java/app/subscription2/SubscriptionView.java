/*
 * Screen contract built on the base screen view: a presenter toggles the product,
 * subscription-subject, loading and want-more layouts and pushes subject lists, subscription title
 * and description, and the product date text into it.
 */
package app.subscription2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel;
import ui.base.BaseScreenView;

public interface SubscriptionView extends BaseScreenView {
  void setProductSubjectsDateTo(@NotNull String dateTo);

  void showProductSubjectsLayout(boolean visible);

  void showSubscriptionSubjectsLayout(boolean visible);

  void setProductsSubjects(@NotNull List<SubscriptionSubjectModel> productSubjects);

  void showContentLoadingView(boolean visible);

  void showWantMoreSubjectsButton(boolean visible);

  void setSubscriptionInfo(@NotNull String title, @NotNull String description);

  void setSubscriptionSubjects(@NotNull List<SubscriptionSubjectModel> subscriptionSubjects);
}
