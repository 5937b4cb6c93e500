/*
 * Presenter for the configuration screen, bound to AppView through BaseMvpPresenter. The only
 * logic shown here is the init block, which fills its fields from the app component when the
 * presenter is constructed.
 */
package ru.ixviza.androidapp.presentation.screens.config

import app.config.ui.AppView
import app.host.HostComponentFactory
import holder.AppComponentHolder
import app.config.RemoteConfigMapper
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import javax.inject.Inject

class AppConfigurationPresenter :
    BaseMvpPresenter<AppView>() {

    /**
     * Assigned in init from the component's provider rather than by an injector.
     */
    @Inject
    lateinit var configurationInteractor: HostComponentFactory

    @Inject
    lateinit var configurationRouter: RemoteConfigMapper

    /**
     * Inside apply the receiver is the component, so the qualified this@AppConfigurationPresenter
     * makes each assignment target the presenter; all assignments happen in the constructor,
     * before any view is attached.
     */
    init {
        AppComponentHolder.appComponent.apply {
            this@AppConfigurationPresenter.userPreferences = userPreferencesProvider.get()
            this@AppConfigurationPresenter.connectionState = connectionStateProvider.get()
            this@AppConfigurationPresenter.subscriptionExpiresAtDateInteractor = subscriptionExpiresAtDateInteractorProvider.get()
            this@AppConfigurationPresenter.apiExceptionHandler = apiExceptionHandlerProvider.get()
            this@AppConfigurationPresenter.logout = logoutProvider.get()
            this@AppConfigurationPresenter.trialDaysInteractor = trialDaysInteractorProvider.get()
            this@AppConfigurationPresenter.daysLeftInteractor = daysLeftInteractorProvider.get()
            this@AppConfigurationPresenter.router = routerProvider.get()
            this@AppConfigurationPresenter.webViewErrorHandler = webViewErrorHandlerProvider.get()
            this@AppConfigurationPresenter.configurationInteractor = configurationInteractorProvider.get()
            this@AppConfigurationPresenter.configurationRouter = configurationRouterProvider.get()
        }
    }
}
