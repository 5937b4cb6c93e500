/*
 * Picks MainActivity's startup route. handleIntent chooses by intent extras: with no URL, the deep
 * link engine gets the raw intent. A deepLinkUrl is resolved by the engine, and a staticUrl alone
 * is stored on the notification engine before routeOnStart runs. routeOnStart loads the onboarding
 * chat config if onboarding is still pending. Otherwise an active session goes through syncStatus
 * and then initUserClassCache to reach the main screen, and an inactive one goes to authorization.
 * Subscriptions are tied to the presenter's lifetime through disposeOnDestroy.
 */
package ru.ixviza.androidapp.presentation.screens.main

import android.content.Intent
import app.selnodex.SubscriptionChecker
import app.counter.RateSessionIncrementer
import app.dispatch.ResultConsumer
import app.deeplink2.AppNavigator
import app.logging.AppLog
import app.notifications.NotificationDispatcher
import app.onboarding.OnboardingChatConfigProvider
import app.settings.flags.ConnectionStateChecker
import app.settings.flags.Switch
import app.subscription3.SubscriptionManager
import app.util2.asyncCompletable
import app.util2.asyncSingle
import callbacks.MessageListener
import app.userclass.InitializeUserClassCache
import navigation.MainPresenterDeferredAction
import navigation.MainPresenterDeferredTask
import navigation.NavigationView
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder
import javax.inject.Inject

class MainPresenter : BaseMvpPresenter<NavigationView>() {
    @Inject
    lateinit var sessionStorage: MessageListener

    @Inject
    lateinit var featureFlags: SubscriptionChecker

    @Inject
    lateinit var initializeUserClassCache: InitializeUserClassCache

    @Inject
    lateinit var onboardingShownInteractor: Switch

    @Inject
    lateinit var isUserLoggedIn: ConnectionStateChecker

    @Inject
    lateinit var incrementRateSessionCount: RateSessionIncrementer

    @Inject
    lateinit var onboardingChatConfigInteractor: OnboardingChatConfigProvider

    @Inject
    lateinit var deepLinkEngine: AppNavigator

    @Inject
    lateinit var notificationEngine: NotificationDispatcher

    @Inject
    lateinit var syncStatusRepository: SubscriptionManager

    /**
     * Every dependency is read from the static AppComponentHolder, so the component must exist
     * before the presenter is created.
     */
    init {
        val appComponent = AppComponentHolder.appComponent
        userPreferences = appComponent.userPreferences().get()
        connectionState = appComponent.connectionState().get()
        subscriptionExpiresAtDateInteractor = appComponent.subscriptionExpiresAtDateInteractor().get()
        apiExceptionHandler = appComponent.apiExceptionHandler().get()
        logout = appComponent.logout().get()
        trialDaysInteractor = appComponent.trialDaysInteractor().get()
        daysLeftInteractor = appComponent.daysLeftInteractor().get()
        router = appComponent.router().get()
        webViewErrorHandler = appComponent.webViewErrorHandler().get()
        sessionStorage = appComponent.sessionStorage().get()
        featureFlags = appComponent.featureFlags().get()
        initializeUserClassCache = appComponent.userClassCacheInitializer().get()
        onboardingShownInteractor = appComponent.onboardingShownInteractor().get()
        isUserLoggedIn = appComponent.userSessionInteractor().get()
        incrementRateSessionCount = appComponent.rateSessionCounter().get()
        onboardingChatConfigInteractor = appComponent.onboardingChatConfigInteractor().get()
        deepLinkEngine = appComponent.navigator().get()
        notificationEngine = appComponent.notificationEngine().get()
        appComponent.presenterDependency().get()
        syncStatusRepository = appComponent.syncStatusRepository().get()
    }

    fun handleIntent(intent: Intent) {
        // When extras are null, both values are null and the first branch is taken.
        val deepLinkUrl = intent.extras?.getString("deepLinkUrl")
        val staticUrl = intent.extras?.getString("staticUrl")
        // routeOnStart, syncStatus and initUserClassCache hide this spinner when they open the
        // auth or main screen.
        viewState.showLoading(true)
        // If both values are set, deepLinkUrl wins and staticUrl is ignored; an empty string
        // counts as absent, just like null.
        if (deepLinkUrl.isNullOrEmpty() && staticUrl.isNullOrEmpty()) {
            // Hands this presenter to the engine through a MainPresenterDeferredAction.
            deepLinkEngine.handleIntent(intent, MainPresenterDeferredAction(false, this))
        } else if (!deepLinkUrl.isNullOrEmpty()) {
            deepLinkEngine.handleLink(deepLinkUrl, MainPresenterDeferredTask(false, this))
        } else if (!staticUrl.isNullOrEmpty()) {
            // The URL is stored on the notification engine, then the normal startup route runs
            // with onboarding allowed.
            notificationEngine.pendingUrl = staticUrl
            routeOnStart(true)
        }
    }

    fun routeOnStart(canShowOnboarding: Boolean) {
        // Onboarding is considered only when it has not been shown and the caller allows it; the
        // config result goes to ResultConsumer and errors go to handleError.
        if (!onboardingShownInteractor.get() && canShowOnboarding) {
            disposeOnDestroy(
                onboardingChatConfigInteractor.getConfig()
                    .asyncSingle()
                    .doOnSubscribe {
                    }
                    .doOnSuccess(ResultConsumer(this, 8))
                    .subscribe(
                        {
                        },
                        ::handleError
                    )
            )
        } else {
            if (isUserLoggedIn.isActive) {
                // Only this path, an active session, bumps the rate session count.
                syncStatus()
                incrementRateSessionCount.incrementSessionCount()
            } else {
                viewState.showLoading(false)
                viewState.openAuthorizationScreen()
            }
        }
    }

    fun syncStatus() {
        syncStatusRepository.observeStatus(
            {
                // Even after a successful sync, a blank token such as "" or "  " sends the user to
                // authorization.
                if (userPreferences.token.value.isBlank()) {
                    viewState.showLoading(false)
                    viewState.openAuthorizationScreen()
                } else {
                    initUserClassCache()
                }
            },
            { error ->
                AppLog.error("syncStatusImmediately -> error: $error")
                // The dialog action is a SyncStatusListener, so the error dialog's callback runs
                // syncStatus again.
                handleError(error, SyncStatusListener(this))
            }
        )
    }

    fun initUserClassCache() {
        // The main screen opens only after the user class cache finishes; a failure goes to
        // handleError.
        disposeOnDestroy(
            initializeUserClassCache.execute()
                .asyncCompletable()
                .subscribe(
                    {
                        viewState.showLoading(false)
                        viewState.openMainScreen()
                    },
                    ::handleError
                )
        )
    }
}
