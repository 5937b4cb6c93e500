package ru.ixviza.androidapp.presentation.screens.auth.inputuserdata

import auth.AuthInteractor
import auth.AuthResultMapper
import data.UserDataSource
import holder.AppComponentHolder
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncMaybe
import app.auth.inputuserdata.FirstNameErrorConsumer
import app.auth.inputuserdata.StartView

class InputUserDataPresenter : BaseMvpPresenter<StartView>() {

    /**
     * Injection runs in the initializer, so userDataSource and authInteractor are set before
     * saveFirstName can be called.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var authInteractor: AuthInteractor

    fun saveFirstName(firstName: String) {
        // Blank input only shows the error and sends no request.
        if (firstName.isBlank()) {
            viewState.showEmptyNameError(true)
            return
        }
        disposeOnDestroy(
            authInteractor.updateFirstName(firstName)
                .map(AuthResultMapper(this, 1))
                .asyncMaybe()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe(
                    { viewState.openUserClassesScreen() },
                    FirstNameErrorConsumer(this, firstName)
                )
        )
    }
}
