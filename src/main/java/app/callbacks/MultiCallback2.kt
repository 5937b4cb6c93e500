/*
 * Routes values from Rx pipelines to one of many small handlers on a single object, chosen by an
 * integer. As a Function it either cleans banner link URLs, fetches a banner config for a class,
 * or maps a QR-code activation response. As a Consumer it updates caches, a trigger registry, an
 * input field and presenter view states. Both entry points cast [target] and the value to the
 * types each branch expects, so a mismatched kind and target pair fails with a cast exception when
 * called. The instance holds only its two constructor values, so one object can serve every
 * emission of a stream.
 */
package app.callbacks

import android.text.TextUtils
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import app.actions.CompletionAction
import app.banners.DiagnosticBannerConfigInteractor
import campaigns.CampaignsResponse
import app.dispatch.ResultConsumer
import common.Util as InAppLogger
import app.inject.Quartet
import app.input.TextInputField
import app.logging.AppLog
import app.onboarding.OnboardingChatConfigProvider2
import app.payment.period.PeriodOrderComparator
import app.presentation.subjects.SubjectOrderComparator
import app.rateapp.RateDialogPresenter
import app.repository.SubscriptionRepositoryImpl
import app.rx.SwitchConsumer
import app.test.view.RefreshTaskListAction
import topics.TopicListRefreshAction
import app.banners.DiagnosticBannersConfigRepository
import app.util2.asyncObservable
import app.util2.mapItem
import ru.ixviza.androidapp.model.api.banners.DiagnosticCustomBannersConfig
import ru.ixviza.androidapp.model.api.banners.DiagnosticDefaultBannerConfig
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.api.payment.ActivateQrCodeResponse
import ru.ixviza.androidapp.model.api.trainer.RoundCompletedParcel
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelPurchaseType
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectClassParam
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPromoBlockType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.about.AboutPresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataPresenter
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter
import ru.ixviza.androidapp.presentation.screens.gifts.choosesubject.ChooseTalveRixBottomSheetPresenter
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods.PeriodsPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects.SelectSubjectsPresenter
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

// Runs one of several callbacks on [target], chosen by [kind].
class MultiCallback2(val target: Any?, val kind: Int) : io.reactivex.functions.Function<Any, Any>,
    io.reactivex.functions.Consumer<Any?> {
    /**
     * Each branch returns the value for the next stage: kind 0 returns the same config object
     * after editing it in place, kind 1 returns whatever the interactor gives for the class uuid,
     * and any other kind returns the mapped QR response.
     */
    override fun apply(t1: Any): Any {
        return when (kind) {
            0 -> {
                if (t1 is DiagnosticCustomBannersConfig) {
                    val pattern =
                        Regex("^[(http(s)?)://(www.)?a-zA-Z0-9@:%.+~#=]{2,256}.[a-z]{2,6}([-a-zA-Z0-9@:%+.~#?&//=]*)")
                    // Banners are edited in place, so with an empty banner list nothing changes
                    // and the config passes through as it came.
                    for (banner in t1.banners) {
                        val linkAction = banner.linkAction
                        var url = banner.linkAction.staticUrl
                        if (!pattern.matches(url)) {
                            url = ""
                        }
                        linkAction.staticUrl = url
                    }
                } else if (t1 is DiagnosticDefaultBannerConfig) {
                    // Same URL rule as above, applied to the single banner of a default config; an
                    // input of any other type passes through unchanged.
                    val defaultBannerConfig = t1
                    val linkAction = defaultBannerConfig.bannerModel.linkAction
                    var url = defaultBannerConfig.bannerModel.linkAction.staticUrl
                    val pattern =
                        Regex("^[(http(s)?)://(www.)?a-zA-Z0-9@:%.+~#=]{2,256}.[a-z]{2,6}([-a-zA-Z0-9@:%+.~#?&//=]*)")
                    if (!pattern.matches(url)){
                        url = ""
                    }
                    linkAction.staticUrl = url
                }
                // The input object itself is returned, so downstream stages see the edited
                // instance rather than a copy.
                t1
            }
            // The emitted UserClass's uuid selects which banner config the interactor fetches; a
            // non-UserClass value throws on the cast.
            1 -> {
                (target as DiagnosticBannerConfigInteractor).getBannerConfig(
                    (t1 as UserClass).uuid
                )
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so the target must then be a
                // SubscriptionRepositoryImpl.
                val activateQrCodeResponse = t1 as ActivateQrCodeResponse
                activateQrCodeResponse.mapItem(
                    (target as SubscriptionRepositoryImpl).activateQrCodeResponseToModelMapper
                )
            }
        }
    }

    /**
     * Nothing is returned; each branch acts on target. Branches casting to a nullable type accept
     * null, but those that then apply !! throw NullPointerException on a null value.
     */
    override fun accept(t1: Any?) {
        when (kind) {
            // Drops the cached default config; the emitted value is ignored.
            0 -> {
                (target as DiagnosticBannersConfigRepository).cachedDefaultConfig = null
            }
            1 -> {
                // A set means a name used by several campaigns or conditions is registered once;
                // for example two campaigns keyed on the same event name yield one entry.
                val newTriggers: MutableSet<String> = HashSet()
                val responseEvent = t1 as CampaignsResponse
                for (batch in responseEvent.campaigns) {
                    for (event in batch.conditions) {
                        // TextUtils.isEmpty is true for both null and empty names, so conditions
                        // without a named analytics event are skipped.
                        if (!TextUtils.isEmpty(event.analyticsEvent.name)) {
                            newTriggers.add(event.analyticsEvent.name)
                        }
                    }
                }
                // The threshold counts distinct names, after duplicates have collapsed in the set.
                if (newTriggers.size > 50) {
                    InAppLogger.logWarning("Too many contextual triggers defined - limiting to 50")
                }
                InAppLogger.logInfo("Updating contextual triggers for the following analytics events: $newTriggers")
                (target as AnalyticsTriggersManager).triggerRegistry.register(newTriggers)
            }
            // A null emission is stored as-is, which clears the cached config.
            2 -> {
                (target as OnboardingChatConfigProvider2).cachedConfig = t1 as OnboardingChatRemoteConfigModel?
            }
            3 -> {
                // The cast allows null, but the !! below throws on a null state before the subject
                // or listener receives anything.
                val state = t1 as RateDialogDisplayState?
                (target as RateDialogPresenter).displayStateSubject.accept(state!!)
                // The listener is optional; when it is absent only the subject receives the state.
                val displayStateListener = target.displayStateListener
                if (displayStateListener != null) {
                    displayStateListener.invoke(state!!)
                }
            }
            // The element type of the list is not checked at runtime, so items of another type
            // surface only when showItems uses them.
            4 -> {
                (target as PopularVideoListPresenter).viewState.showItems(
                    t1 as List<ru.ixviza.androidapp.model.domain.learning.VideoModel>
                )
            }
            // The toast call follows copyToClipboard directly and does not wait on any result from
            // it.
            5 -> {
                (target as AboutPresenter).copyToClipboard(io.reactivex.Single.just((t1 as String?)!!))
                target.viewState.showFbIdCopiedToast()
            }
            // Runs on each code value: for example "1" does nothing, "12" hides the wrong-code
            // label, "1234" hides it and then submits; a fifth character hides the label again but
            // never submits.
            6 -> {
                val presenter = (target as InputCodeFragment).presenter
                val code = (t1 as String?)!!
                AppLog.debug("Code length: ${code.length}")
                if (code.length > 1) {
                    presenter.getViewState().hideWrongCodeLabelIfNeeded()
                }
                if (code.length == 4) {
                    AppLog.debug("onCodeSubmit")
                    presenter.verifyCode(code)
                }
            }
            // true opens the starting screen, false the user-classes screen; a null value throws
            // on the non-null cast.
            7 -> {
                if (t1 as Boolean) {
                    (target as InputUserDataPresenter).viewState.openStartingScreen()
                } else {
                    (target as InputUserDataPresenter).viewState.openUserClassesScreen()
                }
            }
            8 -> {
                val presenter = target as OnboardingChatPresenter
                // The config is stored before the streams below are subscribed, so handlers built
                // around the same presenter can read it once events arrive.
                presenter.remoteConfig = (t1 as OnboardingChatRemoteConfigModel?)!!
                // Title and message streams are subscribed without keeping the Disposable, so
                // nothing here cancels them; their next, error and completion events go to handler
                // classes bound to the same presenter.
                val messages = presenter.onboardingChatInteractor.observeTitle().asyncObservable()
                messages.doOnNext(ActionDispatcher(presenter, 6))
                    .doOnError(ResultConsumer(presenter, 6)).subscribe()
                val events = presenter.onboardingChatInteractor.observeMessages().asyncObservable()
                val handledEvents = events.doOnNext(RxActionHandler(presenter, 9))
                handledEvents.doOnComplete(CompletionAction(presenter, 1))
                    .doOnError(SwitchConsumer(presenter, 6)).subscribe()
                // After the subscriptions start, the dialog is reset, user answers are enabled and
                // configLoaded is set; the shown flag is toggled only while false, so later
                // configs leave it true.
                presenter.onboardingChatInteractor.setDialog(null)
                presenter.viewState.onUserAnswerAvailable(true)
                presenter.configLoaded = true
                presenter.onboardingShownInteractor.run { if (!get()) toggle() }
            }
            9 -> {
                // Subjects whose code is in the gift config's ignore list are dropped, keeping
                // input order; for example [A, B, C] with ignore list [B] becomes [A, C].
                val data = t1 as Pair<List<Subject>, GiftConfig>
                val subjects: MutableList<Subject> = ArrayList()
                val giftConfig = data.second
                for (s in data.first) {
                    if (!giftConfig.subjectsIgnoreList.contains(s.code)) {
                        subjects.add(s)
                    }
                }
                (target as ChooseTalveRixBottomSheetPresenter).viewState.setSubjects(subjects)
            }
            10 -> {
                (target as LearningPresenter).viewState.setAccentTextEnabled(true)
                // The accent text is enabled before the error is logged, so the view changes even
                // though the popup config failed.
                AppLog.error("Error while get GetAdditionalPurchasePopupConfig: $t1")
            }
            11 -> {
                (target as TopicVideoListPresenter).viewState.showLoading(true)
            }
            // The error is handed over together with a refresh action bound to the same presenter.
            12 -> {
                (target as TopicListPresenter).handleError(
                    (t1 as Throwable?)!!,
                    TopicListRefreshAction(target)
                )
            }
            // Builds the buy-screen period list from paywalls, remote params, user class and
            // subscription levels; if the paywall entry, its store paywall or its products are
            // missing, it returns before any view call, leaving the loading view as it was.
            13 -> {
                val presenter = target as PeriodsPresenter
                val quad =
                    t1 as Quartet<List<PaywallModel>, BuyScreenSubjectParamsConfig, UserClass, UserSubscriptionLevelsModel>
                val subscriptionLevelsModel = quad.fourth
                val userClass = quad.third
                // Picks the first paywall that is either for this class or marked default, in list
                // order, so a default listed before the class-specific entry wins.
                val paywall = quad.second.paywalls.firstOrNull { m -> userClass.uuid == m.classId || m.isDefault == true }
                    ?: return
                val paywallModel = quad.first.firstOrNull { paywall.paywallId == it.developerId }
                    ?: return
                val products: List<ProductModel> = paywallModel.products
                    ?: return
                presenter.viewState.setTitle(paywall.periodsTitle)
                // Monthly base price taken over all of the paywall's products, passed to
                // formatPeriodPrice together with each period's cheapest product.
                val basePrice = presenter.paymentPriceInteractor.findMonthlyPrice(products)
                val periods = ArrayList<SelectPeriodModel>()
                // A period with no matching product is skipped through continue and never appears
                // in the list.
                for (period in paywall.periods) {
                    val periodItems = paywall.items.filter { period.id == it.periodId }
                    // cheapest product sold for this period
                    val cheapestProduct = products
                        .filter { product ->
                            periodItems.any {
                                // A product belongs to a period when its vendor id equals either
                                // the product id or the subscription id of one of that period's
                                // items.
                                product.vendorProductId == it.googlePlayProductId ||
                                    product.vendorProductId == it.googlePlaySubscriptionId
                            }
                        }
                        .minByOrNull { it.price }
                        ?: continue
                    // first product of this period that has an introductory offer for the user
                    val introProduct = paywall.items
                        .filter { it.periodId == period.id }
                        .firstNotNullOfOrNull { item ->
                            products.firstOrNull {
                                (item.googlePlayProductId == it.vendorProductId ||
                                    item.googlePlaySubscriptionId == it.vendorProductId) &&
                                    presenter.paymentPriceInteractor.hasIntroOffer(it) &&
                                    it.introductoryDiscount != null
                            }
                        }
                    // Empty intro and discount labels are stored as null, and the last argument
                    // records whether an intro offer was found.
                    periods.add(
                        SelectPeriodModel(
                            period.id,
                            period.name,
                            period.order,
                            period.productPromo,
                            period.monthCount,
                            period.isDefault,
                            presenter.paymentPriceInteractor.formatPeriodPrice(basePrice, cheapestProduct),
                            presenter.paymentPriceInteractor.formatPrice(cheapestProduct),
                            presenter.paymentPriceInteractor.getIntroPriceLabel(introProduct).ifEmpty { null },
                            presenter.paymentPriceInteractor.getDiscountLabel(introProduct).ifEmpty { null },
                            introProduct != null
                        )
                    )
                }
                var availablePeriods: List<SelectPeriodModel> = periods
                // Only the first SUBSCRIPTION-type level is checked; without one, or when its
                // period, package or their paywall entries are missing, every built period stays
                // available.
                val subscription = subscriptionLevelsModel.data.firstOrNull {
                    it.purchaseType == UserSubscriptionLevelPurchaseType.SUBSCRIPTION
                }
                if (subscription != null) {
                    val periodId = subscription.period
                    if (periodId != null) {
                        val currentPeriod = paywall.periods.firstOrNull { it.id == periodId }
                        if (currentPeriod != null) {
                            val packageId = subscription.subjectPackage
                            if (packageId != null) {
                                val currentPackage = paywall.subjectPackages.firstOrNull { it.id == packageId }
                                if (currentPackage != null) {
                                    val currentPeriodItems = paywall.items.filter { it.periodId == currentPeriod.id }
                                    // largest package offered for the current period
                                    val largestPackage = paywall.subjectPackages
                                        .filter { pkg -> currentPeriodItems.any { it.subjectPackage == pkg.id } }
                                        .maxByOrNull { it.subjectCount ?: Int.MAX_VALUE }
                                    // A null subjectCount counts as Int.MAX_VALUE, and so does a
                                    // missing largest package. Example: current 3 subjects,
                                    // largest 5, keeps periods with at least the current month
                                    // count, the current one included; current 5 against largest 5
                                    // also drops the current period itself.
                                    val currentCount = currentPackage.subjectCount ?: Int.MAX_VALUE
                                    val largestCount = largestPackage?.subjectCount ?: Int.MAX_VALUE
                                    availablePeriods = if (currentCount >= largestCount) {
                                        // already on the largest package: the current period is not offered again
                                        periods.filter { it.id != currentPeriod.id }
                                            .filter { it.monthCount >= currentPeriod.monthCount }
                                    } else {
                                        periods.filter { it.monthCount >= currentPeriod.monthCount }
                                    }
                                }
                            }
                        }
                    }
                }
                // Sorting happens after filtering, so the comparator sees only the periods that
                // will be shown.
                val sortedPeriods = availablePeriods.sortedWith(PeriodOrderComparator<SelectPeriodModel>())
                presenter.viewState.setPeriods(sortedPeriods)
                // Without a saved configuration the first default period is selected with false;
                // with one, the saved period is restored with true.
                if (!presenter.paymentInteractor.hasConfiguration()) {
                    sortedPeriods.firstOrNull { it.isDefault }?.let {
                        presenter.viewState.restorePeriodSelection(it, false)
                    }
                } else {
                    presenter.paymentInteractor.getConfiguration()?.period?.let {
                        presenter.viewState.restorePeriodSelection(it, true)
                    }
                }
                // Only the first enabled PERIOD promo block is shown, and the loading view is
                // hidden last, after the list and selection are set.
                paywall.promoBlocks.firstOrNull {
                    it.type == SubjectPromoBlockType.PERIOD && it.enabled
                }?.let {
                    presenter.viewState.showPromoBlock(it.text)
                }
                presenter.viewState.showContentLoadingView(false)
            }
            14 -> {
                val levels: Triple<List<SubscriptionSubjectModel>, BuyScreenSubjectParamsConfig, UserClass> =
                    t1 as Triple<List<SubscriptionSubjectModel>, BuyScreenSubjectParamsConfig, UserClass>
                val userClass: UserClass = levels.third
                // Same paywall choice as for periods: the first entry for this class or marked
                // default; with none, the method returns and the loading view is left as it was.
                val paywall: BuyScreenSubjectClassParam? = levels.second.paywalls.firstOrNull { m -> userClass.uuid == m.classId || m.isDefault == true }
                if (paywall == null) {
                    return
                }

                val models: MutableList<SelectSubjectModel> = ArrayList()
                for (subject in levels.first) {
                    // Subjects with no matching subject type in the chosen paywall are left out;
                    // the type's order is carried into the model for sorting.
                    val type = paywall.subjectTypes.firstOrNull { m -> m.subjectTypeId == subject.uuid }
                    if (type == null) {
                        continue
                    }

                    models.add(SelectSubjectModel(
                        subject.id,
                        subject.uuid,
                        subject.name,
                        subject.code,
                        subject.icon,
                        subject.visible,
                        type.order
                    ))
                }
                // Subjects whose code is already among the user's subscription items are removed
                // before sorting, and the result is stored on the presenter before it goes to the
                // view.
                val purchasedCodes = (target as SelectSubjectsPresenter).userSubscriptionLevelInteractor.getSubscriptionItems()
                target.subjects = models
                    .filter { !purchasedCodes.contains(it.code) }
                    .sortedWith(SubjectOrderComparator<SelectSubjectModel>())
                target.viewState.setSubjects(target.subjects)

                // The cached selection is restored only after setSubjects, so the view already
                // holds the items the selection refers to.
                if (target.subjectsInteractor.hasConfiguration()) {
                    target.subjectsInteractor.getConfiguration()?.subjects?.let {
                        target.viewState.restoreSubjectsSelectionFromCache(it)
                    }
                }

                paywall.promoBlocks.firstOrNull {(
                        it.type == SubjectPromoBlockType.SUBJECT_TYPE &&
                            it.enabled)
                }?.let {
                    target.viewState.showPromoBlock(it.text)
                }
                target.viewState.showContentLoadingView(false)
            }
            // The field is marked edited and refreshed before the listener is told the new text as
            // a String.
            15 -> {
                (target as TextInputField).isEdited = true
                target.refresh()
                target.listener.onTextChanged((t1 as CharSequence).toString())
            }
            // The error is handed over with a refresh action bound to the same presenter.
            16 -> {
                (target as TopicTaskListPresenter).handleError(
                    (t1 as Throwable?)!!,
                    RefreshTaskListAction(target)
                )
            }
            17 -> {
                // After logging, a round-complete parcel is built from the current trainer and
                // fixed counts; with no trainer only the log happens.
                AppLog.error(t1 as Throwable?)
                val trainer = (target as TrainingPresenter).trainer
                if (trainer != null) {
                    val parcel = RoundCompletedParcel(trainer, 0, 1, 0, 0, 0)
                    target.viewState.showRoundComplete(parcel)
                }
            }
            else -> {
                // Any kind outside 0 to 17 lands here and treats the value as the list of user
                // classes; loading is turned off before the list is shown.
                AppLog.debug("Got classes: $t1")
                (target as UserClassesPresenter).viewState.setContentLoading(false)
                target.viewState.showUserClasses(t1 as List<UserClass>)
            }
        }
    }

}
