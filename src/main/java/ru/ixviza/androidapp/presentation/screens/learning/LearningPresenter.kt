/*
 * Drives the learning screen by loading subjects, videos, banners and diagnostics into
 * LearningView, mapping the subscription state to one display, and routing banner clicks to deep
 * links, chats or links. onResume is the entry point: behind a network check it watches
 * subscription status, calls loadContent, processes purchase status and shows the user's data.
 * Subscriptions go to disposeOnDestroy, and load errors are only logged, except in loadCrmBanner,
 * which uses handleError.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import app.firebase.PairProvider
import app.firebase.TokenProvider
import app.banners.CrmCodeSource
import app.banners.LearningBannerInteractor
import app.cache.UserClassStore
import holder.AppComponentHolder
import callbacks.ExpiryDateTextSource
import app.learning2.AdditionalPurchaseConfigSource
import app.learning2.LearningInteractor
import app.learning.ui.LearningView
import purchase.PurchaseStatusInteractor
import io.reactivex.Single
import app.repository.TestRepository
import ru.ixviza.androidapp.model.domain.banner.BannerName
import ru.ixviza.androidapp.model.domain.banner.BannerType
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.settings.flags.ConnectionStateChecker
import app.subscription.UserSubscriptionLevelInteractor
import app.payment.config.SubscriptionType
import app.subscription3.SubscriptionManager
import timber.log.Timber
import app.userclass.FreemiumClassesConfigInteractor
import app.userclass.UserClassFromCacheInteractor
import app.util2.asyncCompletable
import app.util2.asyncMaybe
import app.util2.asyncSingle
import app.learning.ui.BannersLoadedConsumer
import app.learning.ui.ViewStateConsumer
import app.learning.ui.PurchaseProcessedAction
import io.reactivex.functions.Consumer
import io.reactivex.functions.BiFunction
import ru.ixviza.androidapp.model.domain.learning.Subject
import app.util2.asyncObservable
import app.util2.parseUtcDate
import javax.inject.Inject

class LearningPresenter : BaseMvpPresenter<LearningView>() {

    /**
     * Injection can run before the field declarations because lateinit properties have no
     * initializer that would run later and overwrite the injected values.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    @Inject
    lateinit var learningInteractor: LearningInteractor
    @Inject
    lateinit var processPurchaseStatus: PurchaseStatusInteractor
    @Inject
    lateinit var analyticsInteractor: TokenProvider
    @Inject
    lateinit var testRepository: TestRepository
    @Inject
    lateinit var userAccessInteractor: PairProvider
    @Inject
    lateinit var userClassCache: UserClassStore
    @Inject
    lateinit var isUserLoggedIn: ConnectionStateChecker
    @Inject
    lateinit var subscriptionExpiresAtInteractor: ExpiryDateTextSource
    @Inject
    lateinit var userClassFromCacheInteractor: UserClassFromCacheInteractor
    @Inject
    lateinit var syncStatusInteractor: SubscriptionManager
    @Inject
    lateinit var learningProgressInteractor: AdditionalPurchaseConfigSource
    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor
    @Inject
    lateinit var freemiumClassesConfigInteractor: FreemiumClassesConfigInteractor
    @Inject
    lateinit var learningBannerInteractor: LearningBannerInteractor
    @Inject
    lateinit var crmBannerInteractor: CrmCodeSource

    /**
     * Shows exactly one subscription display. An all-subjects package wins over everything, even a
     * TRIAL level, and the passed status is checked only after both earlier tests.
     */
    fun applyStatus(status: SubscriptionType) {
        if (userSubscriptionLevelInteractor.hasAllSubjectsPackage()) {
            viewState.setFullPremiumSubscription()
            return
        }
        // Days left come from the expiry-date text parsed as a UTC date; only the two trial
        // displays use the value.
        val daysLeft = daysLeftInteractor.daysUntil(subscriptionExpiresAtInteractor.getExpiryDateText().parseUtcDate())

        // A level-based trial overrides the status. For example, PREMIUM with a TRIAL level
        // still shows the trial with daysLeft.
        if (userSubscriptionLevelInteractor.getSubscriptionType() == SubscriptionType.TRIAL) {
            viewState.setTrialSubscription(daysLeft)
            return
        }

        // Statuses other than these three fall back to the freemium display.
        when (status) {
            SubscriptionType.TRIAL -> viewState.setTrialSubscription(daysLeft)
            SubscriptionType.FREEMIUM -> viewState.setFreemiumSubscription()
            // PREMIUM maps to the not-full-premium view because full premium already returned
            // above.
            SubscriptionType.PREMIUM -> viewState.setNotFullPremiumSubscription()
            else -> viewState.setFreemiumSubscription()
        }

        // Each entry in com.bumptech.glide.h_2.a gets onStatusChanged only when neither early
        // return above fired, so the full-package and level-trial cases skip it.
        com.bumptech.glide.h_2.a.forEach {
            it.onStatusChanged(status)
        }
    }

    /**
     * Picks one action per click from the banner's link data; when both the static URL and the
     * Android target screen are null or empty, the click does nothing.
     */
    fun handleBannerClick(banner: LearningBannerModel) {
        val bannerUrl = banner.linkAction.staticUrl
        val giftDeepLink = banner.linkAction.targetScreenAndroid
        val bannerName = BannerName.valueByCode(banner.name)
        val isGiftBanner = banner.type == BannerType.GIFT
        // Order matters: a GIFT banner with a target screen always goes there, even when it also
        // has a static URL, and a GIFT banner without one falls through to the URL branch.
        when {
            isGiftBanner && !giftDeepLink.isNullOrEmpty() -> {
                // The to_gifts event with from=main_banner goes only to entries that report it as
                // predefined, and it is sent before routing.
                mapOf("from" to "main_banner").let { params ->
                    com.bumptech.glide.h_2.a.forEach {
                        if (it.isPredefinedEvent("to_gifts")) {
                            it.reportEvent("to_gifts", params)
                        }
                    }
                }
                viewState.routeByDeepLink(giftDeepLink)
            }
            !bannerUrl.isNullOrEmpty() -> {
                when {
                    // This is a substring test, so any URL containing vk.com opens the chat,
                    // tagged with banners. plus the name from BannerName.valueByCode; no other
                    // branch uses that name.
                    bannerUrl.contains("vk.com") -> viewState.openVkChat("banners.$bannerName", bannerUrl)
                    containsDeepLink(bannerUrl) -> viewState.routeByDeepLink(bannerUrl)
                    else -> viewState.openBannerLink(bannerUrl)
                }
            }
            // Reached only by non-gift banners that have a target screen but no static URL.
            !giftDeepLink.isNullOrEmpty() -> {
                viewState.routeByDeepLink(banner.linkAction.targetScreenAndroid)
            }
        }
    }

    // region Data loading
    fun loadCrmBanner(code: String?) {
        // A null code skips the send and goes straight to handleError with no error. In both paths
        // the first callback reloads banners and repeats this call with the same code, and the
        // second only reloads banners.
        when (code) {
            null ->
                handleError(null, {
                    loadLearningBanners()
                    loadCrmBanner(code)
                }, {
                    loadLearningBanners()
                })
            else -> {
                crmBannerInteractor.sendCrmCode(code).asyncCompletable()
                        .subscribe({
                            loadLearningBanners()
                        }, { error ->
                            handleError(error, {
                                loadLearningBanners()
                                loadCrmBanner(code)
                            }, {
                                loadLearningBanners()
                            })
                        })
                    .also { disposeOnDestroy(it) }
            }
        }
    }


    /**
     * Starts up to four independent loads: diagnostics when a class is cached, then subjects,
     * videos and banners. The zip emits only if both subjects and the freemium flag succeed;
     * otherwise neither reaches the view, and the error is logged.
     */
    fun loadContent() {
        // 1. Load diagnostics for the cached user class.
        val cachedClassObject = userClassCache.cached
        cachedClassObject?.let { getDiagnostics(cachedClassObject) }

        // 2. Load learning programs together with the freemium classes config.
        Single.zip(
                learningInteractor.getSubjects(),
                freemiumClassesConfigInteractor.observeFreemium(),
                BiFunction { subjects: List<Subject>, isFreemium: Boolean -> subjects to isFreemium }
        ).asyncSingle()
            .subscribe(ViewStateConsumer(this, 1), { Timber.e(it) })
            .also { disposeOnDestroy(it) }

        // Videos go to ViewStateConsumer with index 0, while the subjects-and-freemium pair goes
        // to index 1.
        learningInteractor.getAllVideos().asyncSingle()
            .subscribe(ViewStateConsumer(this, 0), { Timber.e(it) })
            .also { disposeOnDestroy(it) }

        loadLearningBanners()
    }

    /** The class card opens the class choice screen. */
    fun onClassClick() {
        viewState.openClassesScreen()
    }

    /**
     * Fetches the freemium flag alone and passes it straight to the view; loadContent fetches the
     * same flag again for its subjects pair.
     */
    fun loadFreemiumConfig() {
        freemiumClassesConfigInteractor.observeFreemium().asyncSingle().subscribe(
                { isFreemium -> viewState.setIsFreemiumClass(isFreemium) },
                { Timber.e(it) }
        ).also { disposeOnDestroy(it) }
    }

    /**
     * A null class does nothing. The diagnostic item shows when the class has diagnostics; on an
     * error the categories are left as they were.
     */
    private fun getDiagnostics(userClass: UserClass?) {
        // The diagnostics result shares BannersLoadedConsumer with the banner load, using index 1
        // where loadLearningBanners uses 0.
        userClass
            ?.let { user ->
               testRepository.getDiagnostics(user.uuid).asyncSingle()
                   .subscribe(
                        BannersLoadedConsumer(this, 1),
                        { Timber.e(it) })
                   .run { disposeOnDestroy(this) }
            }
    }

    /**
     * Called by loadContent, by a successful CRM send and by the loadCrmBanner error callbacks.
     */
    fun loadLearningBanners() {
        learningBannerInteractor.getBanners().asyncSingle()
            .subscribe(
                BannersLoadedConsumer(this, 0),
                { Timber.e(it) })
            .run { disposeOnDestroy(this) }
    }
    // endregion


    // Overrides
    override fun onResume() {
        // Everything runs inside checkNetworkAndProceed. These subscriptions last until the
        // presenter is destroyed, and each onResume adds another set.
        checkNetworkAndProceed {
            // startWith(Unit) applies the status once right away, before any trigger fires; each
            // later trigger calls subscribeStatus again, which feeds applyStatus.
            disposeOnDestroy(
                syncStatusInteractor.subscriptionStatusChangeObservableInteractor.trigger.startWith(Unit).asyncObservable()
                    .subscribe({
                        syncStatusInteractor.subscribeStatus({ status -> applyStatus(status) }, Timber::e)
                    }, Timber::e)
            )

            loadContent()

            // Completion is logged; errors are logged too.
            processPurchaseStatus.execute().asyncCompletable()
                .subscribe(PurchaseProcessedAction.processed, Consumer { Timber.e(it) })
                .run { disposeOnDestroy(this) }

            // The name and class are requested only while isActive is true.
            if (isUserLoggedIn.isActive) {
                viewState.showUserData(userPreferences.firstName.value)

                // The class from the cache interactor goes straight to viewState.showClass; an
                // error is only logged.
                userClassFromCacheInteractor.getCurrentUserClass().asyncSingle()
                    .subscribe(viewState::showClass, {
                        Timber.e(it)
                    })
                    .run { disposeOnDestroy(this) }
            }
        }
    }

}
