/*
 * Implements LearningView as a Moxy view state. Each call builds a ViewCommand holding its
 * arguments and passes it to viewCommands.beforeApply. If at least one view is attached, it then
 * forwards the call to every view in views and calls afterApply. The strategy class given to each
 * command's constructor decides whether the call outlives a detached period: SkipStrategy commands
 * are dropped, AddToEndSingleStrategy commands keep only the latest per tag, and the single
 * OneExecutionStateStrategy command waits for the next attach. Each command class pairs with one
 * forwarding method that shares its tag string and argument order, and both halves must change
 * together.
 */
package app.learning.ui;

import java.util.List;

import app.payment.config.SubscriptionType;
import app.ui.base.BaseBindingDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig;
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.UserClass;
import ru.ixviza.androidapp.model.domain.learning.VideoModel;
import java.util.Iterator;

/**
 * Every command is an inner, non-static class, so each command instance holds a reference to the
 * view state that created it as well as its own arguments.
 */
public final class LearningViewState extends MvpViewState<app.learning.ui.LearningView>
    implements app.learning.ui.LearningView {
  /**
   * Uses OneExecutionStateStrategy: a deep link routed while no view is attached is kept until
   * the next view attaches, then applied once and dropped, so a recreated view does not route it
   * again.
   */
  public final class RouteByDeepLinkCommand extends ViewCommand<app.learning.ui.LearningView> {
    /**
     * Forwarded unchanged; nothing in this class parses or validates the link, and an empty string
     * reaches the view as is.
     */
    @NotNull
    public final String deepLink;

    public RouteByDeepLinkCommand(@NotNull String deepLink) {
      super("routeByDeepLink", OneExecutionStateStrategy.class);
      this.deepLink = deepLink;
    }

    /**
     * Runs when the stored command is replayed to a view that attaches later, so that view
     * receives the deep link captured at call time rather than any newer value.
     */
    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.routeByDeepLink(this.deepLink);
    }
  }

  /**
   * Carries no data; with SkipStrategy an authorization request made while no view is attached is
   * lost, and the caller must issue it again after attach.
   */
  public final class OpenAuthorizationScreenCommand extends ViewCommand<app.learning.ui.LearningView> {
    public OpenAuthorizationScreenCommand() {
      super("openAuthorizationScreen", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.openAuthorizationScreen();
    }
  }

  /**
   * Bundles all twelve showAppDialog arguments. The constructor, the fields and apply use one
   * parameter order, so adding or reordering a parameter means changing all three together with
   * the forwarding method below.
   */
  public final class ShowAppDialogCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final int dialogType;

    @NotNull
    public final String title;

    @NotNull
    public final String message;

    /**
     * Nullable callbacks that receive the dialog fragment; null is forwarded as is, and the
     * lambdas live only as long as this command object does.
     */
    @Nullable
    public final Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction;

    @Nullable
    public final Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction;

    @Nullable
    public final String positiveText;

    @Nullable
    public final String negativeText;

    /**
     * Boxed Boolean, so callers can pass null as a third value besides true and false; this class
     * forwards it without interpreting it.
     */
    @Nullable
    public final Boolean cancelable;

    /**
     * A dialog argument forwarded to the view, separate from the command tag "showAppDialog" that
     * the constructor passes to super.
     */
    @NotNull
    public final String tag;

    public final boolean showCloseButton;

    public final boolean fullscreen;

    public final boolean dismissible;

    public ShowAppDialogCommand(int dialogType, @NotNull String title, @NotNull String message,
        @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction,
        @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction,
        @Nullable String positiveText, @Nullable String negativeText, @Nullable Boolean cancelable,
        @NotNull String tag, boolean showCloseButton, boolean fullscreen, boolean dismissible) {
      // With SkipStrategy, a dialog requested while no view is attached is never shown later, and
      // an attached view that is recreated does not get it again.
      super("showAppDialog", SkipStrategy.class);
      this.dialogType = dialogType;
      this.title = title;
      this.message = message;
      this.positiveAction = positiveAction;
      this.negativeAction = negativeAction;
      this.positiveText = positiveText;
      this.negativeText = negativeText;
      this.cancelable = cancelable;
      this.tag = tag;
      this.showCloseButton = showCloseButton;
      this.fullscreen = fullscreen;
      this.dismissible = dismissible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showAppDialog(this.dialogType, this.title, this.message, this.positiveAction, this.negativeAction, this.positiveText, this.negativeText, this.cancelable, this.tag, this.showCloseButton, this.fullscreen, this.dismissible);
    }
  }

  /**
   * Forwards a simulated banner button click; as a SkipStrategy command it is never replayed, so a
   * recreated view does not repeat the click.
   */
  public final class PerformClickOnBannerButtonCommand extends ViewCommand<app.learning.ui.LearningView> {
    public PerformClickOnBannerButtonCommand() {
      super("performClickOnBannerButton", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.performClickOnBannerButton();
    }
  }

  /**
   * The freemium flag uses SkipStrategy, so a view that attaches after this call starts without
   * the value until the caller sends it again.
   */
  public final class SetIsFreemiumClassCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean isFreemium;

    public SetIsFreemiumClassCommand(boolean isFreemium) {
      super("setIsFreemiumClass", SkipStrategy.class);
      this.isFreemium = isFreemium;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.setIsFreemiumClass(this.isFreemium);
    }
  }

  /**
   * Keeps the list reference it is given without copying it, and apply hands that same object to
   * the view.
   */
  public final class ShowSubjectListCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final List<Subject> subjects;

    public ShowSubjectListCommand(@NotNull List<Subject> subjects) {
      super("showSubjectList", SkipStrategy.class);
      this.subjects = subjects;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showSubjectList(this.subjects);
    }
  }

  /**
   * This dialog and the two that follow have their own tags and carry no data; each uses
   * SkipStrategy, so none is kept for a later view.
   */
  public final class ShowQrCodeHasSubjectAccessAlreadyDialogCommand extends ViewCommand<app.learning.ui.LearningView> {
    public ShowQrCodeHasSubjectAccessAlreadyDialogCommand() {
      super("showQrCodeHasSubjectAccessAlreadyDialog", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showQrCodeHasSubjectAccessAlreadyDialog();
    }
  }

  public final class ShowQrCodeActivatedAlreadyDialogWithSubjectsCommand extends ViewCommand<app.learning.ui.LearningView> {
    public ShowQrCodeActivatedAlreadyDialogWithSubjectsCommand() {
      super("showQrCodeActivatedAlreadyDialogWithSubjects", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showQrCodeActivatedAlreadyDialogWithSubjects();
    }
  }

  public final class ShowQrCodeActivatedAlreadyDialogCommand extends ViewCommand<app.learning.ui.LearningView> {
    public ShowQrCodeActivatedAlreadyDialogCommand() {
      super("showQrCodeActivatedAlreadyDialog", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showQrCodeActivatedAlreadyDialog();
    }
  }

  /**
   * Sent only to views attached at call time; false and true travel the same path.
   */
  public final class SetAccentTextEnabledCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean accentEnabled;

    public SetAccentTextEnabledCommand(boolean accentEnabled) {
      super("setAccentTextEnabled", SkipStrategy.class);
      this.accentEnabled = accentEnabled;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.setAccentTextEnabled(this.accentEnabled);
    }
  }

  /**
   * The config object is forwarded unchanged; showing or skipping the popup from its contents is
   * left to the view.
   */
  public final class ShowAdditionalPurchasePopupCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final AdditionalPurchasePopupConfig popupConfig;

    public ShowAdditionalPurchasePopupCommand(@NotNull AdditionalPurchasePopupConfig popupConfig) {
      super("showAdditionalPurchasePopup", SkipStrategy.class);
      this.popupConfig = popupConfig;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showAdditionalPurchasePopup(this.popupConfig);
    }
  }

  /**
   * This subscription command and the three after it carry separate tags, so none replaces another
   * in viewCommands; under SkipStrategy none is stored at all.
   */
  public final class SetNotFullPremiumSubscriptionCommand extends ViewCommand<app.learning.ui.LearningView> {
    public SetNotFullPremiumSubscriptionCommand() {
      super("setNotFullPremiumSubscription", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.setNotFullPremiumSubscription();
    }
  }

  public final class SetFullPremiumSubscriptionCommand extends ViewCommand<app.learning.ui.LearningView> {
    public SetFullPremiumSubscriptionCommand() {
      super("setFullPremiumSubscription", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.setFullPremiumSubscription();
    }
  }

  /**
   * trialDays reaches the view without a range check, so a value such as 0 or -1 arrives
   * unchanged; for 14 the view receives 14.
   */
  public final class SetTrialSubscriptionCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final int trialDays;

    public SetTrialSubscriptionCommand(int trialDays) {
      super("setTrialSubscription", SkipStrategy.class);
      this.trialDays = trialDays;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.setTrialSubscription(this.trialDays);
    }
  }

  public final class SetFreemiumSubscriptionCommand extends ViewCommand<app.learning.ui.LearningView> {
    public SetFreemiumSubscriptionCommand() {
      super("setFreemiumSubscription", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.setFreemiumSubscription();
    }
  }

  /**
   * Carries no data; whether a popup actually appears is left to the view's implementation of
   * showPopupIfNeeded.
   */
  public final class ShowPopupIfNeededCommand extends ViewCommand<app.learning.ui.LearningView> {
    public ShowPopupIfNeededCommand() {
      super("showPopupIfNeeded", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showPopupIfNeeded();
    }
  }

  public final class OpenBannerLinkCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final String link;

    public OpenBannerLinkCommand(@NotNull String link) {
      super("openBannerLink", SkipStrategy.class);
      this.link = link;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.openBannerLink(this.link);
    }
  }

  /**
   * peerId and topic are stored and forwarded in constructor order; since both are Strings,
   * swapping them at a call site compiles silently.
   */
  public final class OpenVkChatCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final String peerId;

    @NotNull
    public final String topic;

    public OpenVkChatCommand(@NotNull String peerId, @NotNull String topic) {
      super("openVkChat", SkipStrategy.class);
      this.peerId = peerId;
      this.topic = topic;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.openVkChat(this.peerId, this.topic);
    }
  }

  /**
   * The three container toggles and the four shimmer toggles that follow each hold one boolean.
   * For example, if showCategoriesShimmer(true) is called while detached, nothing is replayed on
   * attach, so the view keeps whatever shimmer state it starts with.
   */
  public final class ShowCategoriesContainerCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean categoriesVisible;

    public ShowCategoriesContainerCommand(boolean categoriesVisible) {
      super("showCategoriesContainer", SkipStrategy.class);
      this.categoriesVisible = categoriesVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showCategoriesContainer(this.categoriesVisible);
    }
  }

  public final class ShowSubjectsContainerCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean subjectsVisible;

    public ShowSubjectsContainerCommand(boolean subjectsVisible) {
      super("showSubjectsContainer", SkipStrategy.class);
      this.subjectsVisible = subjectsVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showSubjectsContainer(this.subjectsVisible);
    }
  }

  public final class ShowVideosContainerCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean videosVisible;

    public ShowVideosContainerCommand(boolean videosVisible) {
      super("showVideosContainer", SkipStrategy.class);
      this.videosVisible = videosVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showVideosContainer(this.videosVisible);
    }
  }

  public final class ShowCategoriesShimmerCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean shimmerVisible;

    public ShowCategoriesShimmerCommand(boolean shimmerVisible) {
      super("showCategoriesShimmer", SkipStrategy.class);
      this.shimmerVisible = shimmerVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showCategoriesShimmer(this.shimmerVisible);
    }
  }

  public final class ShowSubjectsShimmerCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean shimmerVisible;

    public ShowSubjectsShimmerCommand(boolean shimmerVisible) {
      super("showSubjectsShimmer", SkipStrategy.class);
      this.shimmerVisible = shimmerVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showSubjectsShimmer(this.shimmerVisible);
    }
  }

  public final class ShowVideosShimmerCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean shimmerVisible;

    public ShowVideosShimmerCommand(boolean shimmerVisible) {
      super("showVideosShimmer", SkipStrategy.class);
      this.shimmerVisible = shimmerVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showVideosShimmer(this.shimmerVisible);
    }
  }

  public final class ShowHeaderShimmerCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean shimmerVisible;

    public ShowHeaderShimmerCommand(boolean shimmerVisible) {
      super("showHeaderShimmer", SkipStrategy.class);
      this.shimmerVisible = shimmerVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showHeaderShimmer(this.shimmerVisible);
    }
  }

  /**
   * Dots visibility is independent of the banners container command below; each must be sent on
   * its own.
   */
  public final class ShowBannersDotsIndicatorCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean dotsVisible;

    public ShowBannersDotsIndicatorCommand(boolean dotsVisible) {
      super("showBannersDotsIndicator", SkipStrategy.class);
      this.dotsVisible = dotsVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showBannersDotsIndicator(this.dotsVisible);
    }
  }

  public final class ShowBannersContainerCommand extends ViewCommand<app.learning.ui.LearningView> {
    public final boolean containerVisible;

    public ShowBannersContainerCommand(boolean containerVisible) {
      super("showBannersContainer", SkipStrategy.class);
      this.containerVisible = containerVisible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showBannersContainer(this.containerVisible);
    }
  }

  /**
   * Navigation with no arguments; under SkipStrategy it happens only if a view is attached when it
   * is called.
   */
  public final class OpenClassesScreenCommand extends ViewCommand<app.learning.ui.LearningView> {
    public OpenClassesScreenCommand() {
      super("openClassesScreen", SkipStrategy.class);
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.openClassesScreen();
    }
  }

  /**
   * selectedPosition is not checked against the list size here; passing 3 with a two-item list
   * reaches the view as 3.
   */
  public final class ShowBannersListCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final List<LearningBannerModel> banners;

    public final int selectedPosition;

    public ShowBannersListCommand(@NotNull List<LearningBannerModel> banners, int selectedPosition) {
      super("showBannersList", SkipStrategy.class);
      this.banners = banners;
      this.selectedPosition = selectedPosition;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showBannersList(this.banners, this.selectedPosition);
    }
  }

  public final class ShowVideoListCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final List<VideoModel> videos;

    public ShowVideoListCommand(@NotNull List<VideoModel> videos) {
      super("showVideoList", SkipStrategy.class);
      this.videos = videos;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showVideoList(this.videos);
    }
  }

  public final class ShowUserDataCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final String userData;

    public ShowUserDataCommand(@NotNull String userData) {
      super("showUserData", SkipStrategy.class);
      this.userData = userData;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showUserData(this.userData);
    }
  }

  /**
   * AddToEndSingleStrategy drops any stored command with the tag "showClass" and appends this one.
   * For example, calling showClass(a) and then showClass(b) while detached leaves only b, which
   * the next view receives on attach. The command stays stored afterwards, so a recreated view is
   * shown b again.
   */
  public final class ShowClassCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final UserClass userClass;

    public ShowClassCommand(@NotNull UserClass userClass) {
      super("showClass", AddToEndSingleStrategy.class);
      this.userClass = userClass;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.showClass(this.userClass);
    }
  }

  /**
   * Stored like ShowClassCommand; config and visible are replayed together, so the last call wins
   * for both values at once.
   */
  public final class ConfigureCategoriesCommand extends ViewCommand<app.learning.ui.LearningView> {
    @NotNull
    public final SubscriptionType categoriesConfig;

    public final boolean visible;

    public ConfigureCategoriesCommand(@NotNull SubscriptionType categoriesConfig, boolean visible) {
      // This tag string identifies which stored command a new configureCategories call replaces;
      // changing it in only one place would let old commands pile up.
      super("configureCategories", AddToEndSingleStrategy.class);
      this.categoriesConfig = categoriesConfig;
      this.visible = visible;
    }

    public final void apply(@NotNull app.learning.ui.LearningView view) {
      view.configureCategories(this.categoriesConfig, this.visible);
    }
  }

  @Override
  public final void routeByDeepLink(@NotNull String deepLink) {
    ViewCommand<app.learning.ui.LearningView> command = new RouteByDeepLinkCommand(deepLink);
    // beforeApply runs before the no-view check so that a kept command (this one uses
    // OneExecutionStateStrategy) is queued even while detached. Moving it after the return would
    // lose deep links issued between detach and attach.
    this.viewCommands.beforeApply(command);
    // With no attached view, the call stops here. Skip commands vanish; OneExecution ones wait
    // in viewCommands for the next attach.
    if (this.hasNotView()) {
      return;
    }
    // Each attached view receives the call directly instead of through command.apply; apply is
    // used only when stored commands are replayed.
    for (app.learning.ui.LearningView it : this.views) {
      it.routeByDeepLink(deepLink);
    }
    // With OneExecutionStateStrategy this step removes the command after delivery, so a view
    // attaching later does not route the same link again.
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void openAuthorizationScreen() {
    // Same sequence as routeByDeepLink, but with SkipStrategy beforeApply stores nothing, so the
    // early return discards the request.
    ViewCommand<app.learning.ui.LearningView> command = new OpenAuthorizationScreenCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.openAuthorizationScreen();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showAppDialog(int dialogType, @NotNull String title, @NotNull String message,
      @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> positiveAction,
      @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> negativeAction,
      @Nullable String positiveText, @Nullable String negativeText, @Nullable Boolean cancelable,
      @NotNull String tag, boolean showCloseButton, boolean fullscreen, boolean dismissible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowAppDialogCommand(dialogType, title, message, positiveAction, negativeAction, positiveText, negativeText, cancelable, tag, showCloseButton, fullscreen, dismissible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      // Forwards the twelve arguments in the same order the command's apply uses, so the live and
      // replayed paths stay identical.
      it.showAppDialog(dialogType, title, message, positiveAction, negativeAction, positiveText, negativeText, cancelable, tag, showCloseButton, fullscreen, dismissible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void performClickOnBannerButton() {
    ViewCommand<app.learning.ui.LearningView> command = new PerformClickOnBannerButtonCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.performClickOnBannerButton();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void setIsFreemiumClass(boolean isFreemium) {
    // Built before the view check even though SkipStrategy keeps nothing; beforeApply still sees
    // every command, so the sequence is the same for all strategies.
    ViewCommand<app.learning.ui.LearningView> command = new SetIsFreemiumClassCommand(isFreemium);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.setIsFreemiumClass(isFreemium);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showSubjectList(@NotNull List<Subject> subjects) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowSubjectListCommand(subjects);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      // With two attached views, both receive the same list instance.
      it.showSubjectList(subjects);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showQrCodeHasSubjectAccessAlreadyDialog() {
    ViewCommand<app.learning.ui.LearningView> command = new ShowQrCodeHasSubjectAccessAlreadyDialogCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showQrCodeHasSubjectAccessAlreadyDialog();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showQrCodeActivatedAlreadyDialogWithSubjects() {
    ViewCommand<app.learning.ui.LearningView> command = new ShowQrCodeActivatedAlreadyDialogWithSubjectsCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showQrCodeActivatedAlreadyDialogWithSubjects();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showQrCodeActivatedAlreadyDialog() {
    ViewCommand<app.learning.ui.LearningView> command = new ShowQrCodeActivatedAlreadyDialogCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showQrCodeActivatedAlreadyDialog();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void setAccentTextEnabled(boolean accentEnabled) {
    ViewCommand<app.learning.ui.LearningView> command = new SetAccentTextEnabledCommand(accentEnabled);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.setAccentTextEnabled(accentEnabled);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showAdditionalPurchasePopup(
      @NotNull AdditionalPurchasePopupConfig popupConfig) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowAdditionalPurchasePopupCommand(popupConfig);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showAdditionalPurchasePopup(popupConfig);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void setNotFullPremiumSubscription() {
    ViewCommand<app.learning.ui.LearningView> command = new SetNotFullPremiumSubscriptionCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.setNotFullPremiumSubscription();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void setFullPremiumSubscription() {
    ViewCommand<app.learning.ui.LearningView> command = new SetFullPremiumSubscriptionCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.setFullPremiumSubscription();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void setTrialSubscription(int trialDays) {
    ViewCommand<app.learning.ui.LearningView> command = new SetTrialSubscriptionCommand(trialDays);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      // Each attached view gets the same trialDays value; with none attached, the value is
      // dropped.
      it.setTrialSubscription(trialDays);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void setFreemiumSubscription() {
    ViewCommand<app.learning.ui.LearningView> command = new SetFreemiumSubscriptionCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.setFreemiumSubscription();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showPopupIfNeeded() {
    ViewCommand<app.learning.ui.LearningView> command = new ShowPopupIfNeededCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showPopupIfNeeded();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void openBannerLink(@NotNull String link) {
    ViewCommand<app.learning.ui.LearningView> command = new OpenBannerLinkCommand(link);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.openBannerLink(link);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void openVkChat(@NotNull String peerId, @NotNull String topic) {
    ViewCommand<app.learning.ui.LearningView> command = new OpenVkChatCommand(peerId, topic);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.openVkChat(peerId, topic);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showCategoriesContainer(boolean categoriesVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowCategoriesContainerCommand(categoriesVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showCategoriesContainer(categoriesVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showSubjectsContainer(boolean subjectsVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowSubjectsContainerCommand(subjectsVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showSubjectsContainer(subjectsVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showVideosContainer(boolean videosVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowVideosContainerCommand(videosVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showVideosContainer(videosVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void openClassesScreen() {
    ViewCommand<app.learning.ui.LearningView> command = new OpenClassesScreenCommand();
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.openClassesScreen();
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showCategoriesShimmer(boolean shimmerVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowCategoriesShimmerCommand(shimmerVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showCategoriesShimmer(shimmerVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showSubjectsShimmer(boolean shimmerVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowSubjectsShimmerCommand(shimmerVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showSubjectsShimmer(shimmerVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showVideosShimmer(boolean shimmerVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowVideosShimmerCommand(shimmerVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showVideosShimmer(shimmerVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showHeaderShimmer(boolean shimmerVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowHeaderShimmerCommand(shimmerVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showHeaderShimmer(shimmerVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showBannersDotsIndicator(boolean dotsVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowBannersDotsIndicatorCommand(dotsVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showBannersDotsIndicator(dotsVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showBannersContainer(boolean containerVisible) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowBannersContainerCommand(containerVisible);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showBannersContainer(containerVisible);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showBannersList(@NotNull List<LearningBannerModel> banners,
      int selectedPosition) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowBannersListCommand(banners, selectedPosition);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      // The list and selectedPosition go to every attached view together; no view gets one without
      // the other.
      it.showBannersList(banners, selectedPosition);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showVideoList(@NotNull List<VideoModel> videos) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowVideoListCommand(videos);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showVideoList(videos);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showUserData(@NotNull String userData) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowUserDataCommand(userData);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showUserData(userData);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void showClass(@NotNull UserClass userClass) {
    ViewCommand<app.learning.ui.LearningView> command = new ShowClassCommand(userClass);
    // Here beforeApply removes the earlier showClass command before adding this one, and
    // afterApply leaves it in place so it can be replayed on the next attach.
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.showClass(userClass);
    }
    this.viewCommands.afterApply(command);
  }

  @Override
  public final void configureCategories(@NotNull SubscriptionType categoriesConfig, boolean visible) {
    ViewCommand<app.learning.ui.LearningView> command = new ConfigureCategoriesCommand(categoriesConfig, visible);
    // Replaces any stored configureCategories command, including one made while no view was
    // attached.
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    for (app.learning.ui.LearningView it : this.views) {
      it.configureCategories(categoriesConfig, visible);
    }
    this.viewCommands.afterApply(command);
  }

    @Override
    public void restartMainScreen() {
        RestartMainScreenCommand command = new RestartMainScreenCommand();
        this.viewCommands.beforeApply(command);
        // SkipStrategy means a restart requested while detached is dropped here.
        if (hasNotView()) return;
        Iterator<app.learning.ui.LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            app.learning.ui.LearningView view = iterator.next();
            view.restartMainScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The class is public but its constructor is package-private, so only code in this package can
     * create the command.
     */
    public class RestartMainScreenCommand extends ViewCommand<app.learning.ui.LearningView> {

        RestartMainScreenCommand() {
            super("restartMainScreen", SkipStrategy.class);
        }

        @Override
        public void apply(app.learning.ui.LearningView mvpView) {
            mvpView.restartMainScreen();
        }
    }

    @Override
    public void showLoading(boolean show) {
        ShowLoadingCommand command = new ShowLoadingCommand(show);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<app.learning.ui.LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            app.learning.ui.LearningView view = iterator.next();
            view.showLoading(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<app.learning.ui.LearningView> {
        /**
         * The flag is copied into the command so apply sends the value given at call time.
         */
        public final boolean show;

        ShowLoadingCommand(boolean show) {
            super("showLoading", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(app.learning.ui.LearningView mvpView) {
            mvpView.showLoading(this.show);
        }
    }

    @Override
    public void showBlockedDialog() {
        ShowBlockedDialogCommand command = new ShowBlockedDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<app.learning.ui.LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            app.learning.ui.LearningView view = iterator.next();
            view.showBlockedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowBlockedDialogCommand extends ViewCommand<app.learning.ui.LearningView> {

        ShowBlockedDialogCommand() {
            super("showBlockedDialog", SkipStrategy.class);
        }

        @Override
        public void apply(app.learning.ui.LearningView mvpView) {
            mvpView.showBlockedDialog();
        }
    }

    @Override
    public void navigateToMainScreenForDeeplink(String link) {
        NavigateToMainScreenForDeeplinkCommand command = new NavigateToMainScreenForDeeplinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator<app.learning.ui.LearningView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            app.learning.ui.LearningView view = iterator.next();
            view.navigateToMainScreenForDeeplink(link);
        }
        this.viewCommands.afterApply(command);
    }

    public class NavigateToMainScreenForDeeplinkCommand extends ViewCommand<app.learning.ui.LearningView> {
        /**
         * Has no nullness annotation, unlike the other string fields; a null link is stored and
         * forwarded unchanged.
         */
        public final String link;

        NavigateToMainScreenForDeeplinkCommand(String link) {
            super("navigateToMainScreenForDeeplink", SkipStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(app.learning.ui.LearningView mvpView) {
            // Passes the stored link rather than a fresh one, matching the value forwarded live in
            // navigateToMainScreenForDeeplink.
            mvpView.navigateToMainScreenForDeeplink(this.link);
        }
    }
}
