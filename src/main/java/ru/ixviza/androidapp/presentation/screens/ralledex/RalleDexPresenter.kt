package ru.ixviza.androidapp.presentation.screens.ralledex

import auth.AuthInteractor
import javax.inject.Inject
import ralledex.RalleDexView
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder

class RalleDexPresenter :
    BaseMvpPresenter<RalleDexView>() {

    @Inject
    lateinit var profileInteractor: AuthInteractor

    init {
         AppComponentHolder.appComponent.let {
            userPreferences = it.userPreferencesProvider.get()
            connectionState = it.connectionStateProvider.get()
            subscriptionExpiresAtDateInteractor = it.subscriptionExpiresAtDateInteractorProvider.get()
            apiExceptionHandler = it.apiExceptionHandlerProvider.get()
            logout = it.logoutProvider.get()
            trialDaysInteractor = it.trialDaysInteractorProvider.get()
            daysLeftInteractor = it.daysLeftInteractorProvider.get()
            router = it.routerProvider.get()
            webViewErrorHandler = it.webViewErrorHandlerProvider.get()
            profileInteractor = it.bannerUseCaseProvider.get()
        }
    }

}
