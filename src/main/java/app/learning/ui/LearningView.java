/*
 * Declares what callers can ask the learning screen to do. They can toggle shimmers and containers
 * for categories, subjects, videos, banners and the header, and fill those lists. They can also
 * reflect the subscription state, show dialogs and popups, and open links, chats or other screens.
 * LearningViewState implements each method as a command forwarded to attached views, and the
 * strategy annotations here decide which calls are kept for a view that attaches later.
 */
package app.learning.ui;

import java.util.List;

import app.payment.config.SubscriptionType;
import ui.base.BaseScreenView;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig;
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.UserClass;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;

/**
 * Applies SkipStrategy to every method without its own annotation, so those calls reach only views
 * attached at that moment and are never replayed after a detach or recreation.
 */
@StateStrategyType(SkipStrategy.class)
public interface LearningView extends BaseScreenView {
  void performClickOnBannerButton();

  void setIsFreemiumClass(boolean isFreemium);

  void showSubjectList(@NotNull List<Subject> subjects);

  void showQrCodeHasSubjectAccessAlreadyDialog();

  void showQrCodeActivatedAlreadyDialogWithSubjects();

  void showQrCodeActivatedAlreadyDialog();

  void setAccentTextEnabled(boolean accentEnabled);

  void showAdditionalPurchasePopup(@NotNull AdditionalPurchasePopupConfig popupConfig);

  void setNotFullPremiumSubscription();

  void setFullPremiumSubscription();

  void setTrialSubscription(int trialDays);

  void setFreemiumSubscription();

  void showPopupIfNeeded();

  void openBannerLink(@NotNull String link);

  void openVkChat(@NotNull String peerId, @NotNull String topic);

  void showCategoriesContainer(boolean categoriesVisible);

  void showSubjectsContainer(boolean subjectsVisible);

  void showVideosContainer(boolean videosVisible);

  void openClassesScreen();

  void showCategoriesShimmer(boolean shimmerVisible);

  void showSubjectsShimmer(boolean shimmerVisible);

  void showVideosShimmer(boolean shimmerVisible);

  void showHeaderShimmer(boolean shimmerVisible);

  void showBannersDotsIndicator(boolean dotsVisible);

  void showBannersContainer(boolean containerVisible);

  void showBannersList(@NotNull List<LearningBannerModel> banners, int selectedPosition);

  void showVideoList(@NotNull List<VideoModel> videos);

  void showUserData(@NotNull String userData);

  /**
   * Overrides the interface default: the latest class is stored and replayed to a view that
   * attaches later, and a newer showClass call replaces the stored one.
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void showClass(@NotNull UserClass userClass);

  /**
   * Kept the same way as showClass, with the config and the visible flag stored in one command so
   * they replay as a pair.
   */
  @StateStrategyType(AddToEndSingleStrategy.class)
  void configureCategories(@NotNull SubscriptionType categoriesConfig, boolean visible);
}
