/*
 * Presenter for the settings screen. On creation it pulls its collaborators from
 * AppComponentHolder. Each time a view attaches, it starts a profile load wrapped in a network
 * check, so the data is refreshed on every attach.
 */
package ru.ixviza.androidapp.presentation.screens.profile.settings

import app.banners.BlackListBannerInteractor
import app.common.Identifiable
import app.common.Labeled
import app.profile.settings.ProfileView
import app.profile.settings.SettingsLoadProfileAction
import app.userclass.UserClassFromCacheInteractor
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder

class SettingsPresenter : BaseMvpPresenter<ProfileView>() {

    @Inject
    lateinit var profileInteractor: Identifiable

    @Inject
    lateinit var sessionInteractor: Labeled

    @Inject
    lateinit var analyticsTracker: UserClassFromCacheInteractor

    @Inject
    lateinit var profileRouter: BlackListBannerInteractor

    init {
        val appComponent = AppComponentHolder.appComponent
        userPreferences = appComponent.userPreferencesProvider.get()
        connectionState = appComponent.connectionStateProvider.get()
        subscriptionExpiresAtDateInteractor = appComponent.subscriptionExpiresAtDateInteractorProvider.get()
        apiExceptionHandler = appComponent.apiExceptionHandlerProvider.get()
        logout = appComponent.logoutProvider.get()
        trialDaysInteractor = appComponent.trialDaysInteractorProvider.get()
        daysLeftInteractor = appComponent.daysLeftInteractorProvider.get()
        router = appComponent.routerProvider.get()
        webViewErrorHandler = appComponent.webViewErrorHandlerProvider.get()
        profileInteractor = appComponent.profileInteractorProvider.get()
        sessionInteractor = appComponent.sessionInteractorProvider.get()
        analyticsTracker = appComponent.diagnosticInteractor.get()
        profileRouter = appComponent.profileRouterProvider.get()
    }

    override fun attachView(view: ProfileView) {
        super.attachView(view)

        // A new action is created on every attach. It is given this presenter so it can reach the
        // view and the injected interactors.
        val action = SettingsLoadProfileAction(this)

        // The action runs only if the base presenter's connectivity check passes.
        checkNetworkAndProceed(action)
    }
}
