/*
 * Presenter for the screen above, holding the account-deletion action. Its base-type fields and
 * profileInteractor are filled from AppComponentHolder during construction. deleteAccount builds a
 * Completable from profileInteractor.getCache(), subscribes to it and registers the resulting
 * subscription with disposeOnDestroy.
 */
package ru.ixviza.androidapp.presentation.screens.ralledex

import app.diagnostic3.PresenterActionRunnable
import app.rx.ResultConsumer
import app.util2.asyncCompletable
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
            // Despite @Inject, the field is set here from bannerUseCaseProvider, so it holds a
            // value as soon as the presenter is built.
            profileInteractor = it.bannerUseCaseProvider.get()
        }
    }

    /**
     * Once a connection is there the server session is ended; then logout opens the
     * authorization screen (a failure shows the error dialog, whose retry runs it again).
     */
    fun deleteAccount() {
        checkNetworkAndProceed {
            // A fresh chain and subscription are made on each call, and each one is kept until the
            // presenter is destroyed.
            profileInteractor.getCache().asyncCompletable()
                .subscribe(PresenterActionRunnable(this, 1), ResultConsumer(this, 10))
                .disposeOnDestroy()
        }
    }

}
