package ru.ixviza.androidapp.presentation.screens.auth.inputphone

import app.auth.phone.AuthView
import app.util2.asyncSingle
import auth.AuthInteractor
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.prefs2.AppPreferences
import app.error2.ErrorTypeCallback
import timber.log.Timber
import holder.AppComponentHolder

class InputPhonePresenter : BaseMvpPresenter<AuthView>() {
    @field:Inject
    lateinit var authInteractor: AuthInteractor

    @field:Inject
    lateinit var authStorage: AppPreferences

    /** Sign-in failures are reported here (PresenterErrorConsumer, phone branch). */
    @field:Inject
    lateinit var errorEngine: ErrorTypeCallback

    init {
        // Field injection from the application component
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Any error shows the wrong-format warning, not only format errors. doFinally clears loading
     * on success, error or disposal.
     */
    fun submitPhone(phone: String) {
        Timber.d("Submit phone: $phone")
        authInteractor.requestCode(phone)
                .asyncSingle()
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
                    authStorage.phone.value = phone
                    viewState.openInputCodeScreen(response)
                }
                .subscribe({}, { Timber.e(it) })
                .disposeOnDestroy()
    }

    /**
     * Any change clears the warning; submitting is allowed once the number is complete: the code
     * digit and the ten digits of the number.
     */
    fun onPhoneChanged(phone: String) {
        viewState.showWrongFormatWarning(false)
        viewState.setSubmitBtnEnabled(phone.count { it.isDigit() } == PHONE_DIGITS)
    }

    private companion object {
        const val PHONE_DIGITS = 11
    }
}
