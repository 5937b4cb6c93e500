package ru.ixviza.androidapp.presentation.screens.auth.inputphone

import app.auth.phone.AuthView
import app.util2.asyncMaybe
import auth.AuthInteractor
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import storage.AuthStorage
import timber.log.Timber
import v7.AppComponentHolder

class InputPhonePresenter : BaseMvpPresenter<AuthView>() {
    @field:Inject
    lateinit var authInteractor: AuthInteractor

    @field:Inject
    lateinit var authStorage: AuthStorage

    init {
        // Field injection from the application component
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Any error shows the wrong-format warning, not only format errors. doFinally clears loading
     * on success, error or disposal.
     */
    fun submitPhone(phone: String) {
        Timber.a("Submit phone: $phone")
        authInteractor.sendPhone(phone)
                .asyncMaybe()
                .doOnSubscribe {
                    viewState.showLoading(true)
                }
                .doOnError {
                    viewState.showWrongFormatWarning(true)
                }
                .doFinally {
                    viewState.showLoading(false)
                }
                .doOnSuccess { response ->
                    authStorage.currentPhone = phone
                    viewState.openInputCodeScreen(response)
                }
                .subscribe()
                .disposeOnDestroy()
    }
}
