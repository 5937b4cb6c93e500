package ru.ixviza.androidapp.presentation.screens.config

import app.config.ui.AppView
import app.host.HostComponentFactory
import holder.AppComponentHolder
import app.config.RemoteConfigMapper
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import javax.inject.Inject

/**
 * Presenter for the configuration screen. Its injected fields are filled from the app component
 * when it is constructed.
 */
class AppConfigurationPresenter :
    BaseMvpPresenter<AppView>() {

    @Inject
    lateinit var configurationInteractor: HostComponentFactory

    @Inject
    lateinit var configurationRouter: RemoteConfigMapper

    init {
        // Every field is assigned here, before any view attaches, so none of the lateinit fields
        // are read unset.
        AppComponentHolder.appComponent.apply {
            userPreferences = userPreferencesProvider.get()
            connectionState = connectionStateProvider.get()
            subscriptionExpiresAtDateInteractor = subscriptionExpiresAtDateInteractorProvider.get()
            apiExceptionHandler = apiExceptionHandlerProvider.get()
            logout = logoutProvider.get()
            trialDaysInteractor = trialDaysInteractorProvider.get()
            daysLeftInteractor = daysLeftInteractorProvider.get()
            router = routerProvider.get()
            webViewErrorHandler = webViewErrorHandlerProvider.get()
            configurationInteractor = configurationInteractorProvider.get()
            configurationRouter = configurationRouterProvider.get()
        }
    }
}
