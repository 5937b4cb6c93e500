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
            userPreferences = it.apiServiceProvider.get()
            connectionState = it.tokenStoreProvider.get()
            subscriptionExpiresAtDateInteractor = it.eventSyncProvider.get()
            apiExceptionHandler = it.searchHistoryProvider.get()
            logout = it.trainerUseCaseProvider.get()
            trialDaysInteractor = it.chatRemoteProvider.get()
            daysLeftInteractor = it.imageUseCaseProvider.get()
            router = it.imageRepositoryProvider.get()
            webViewErrorHandler = it.imageStoreProvider.get()
            profileInteractor = it.bannerUseCaseProvider.get()
        }
    }

}
