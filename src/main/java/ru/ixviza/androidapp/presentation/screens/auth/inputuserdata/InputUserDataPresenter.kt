/*
 * Validates and submits the first name. A blank name only shows the error. Otherwise registration
 * and the AuthResultMapper step run as one Single, and its loading state, success navigation and
 * errors are routed to StartView.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputuserdata

import auth.AuthInteractor
import auth.AuthResultMapper
import app.userclass.InitializeUserClassCache
import auth.AuthContract
import io.reactivex.Single
import holder.AppComponentHolder
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncSingle
import app.auth.inputuserdata.FirstNameErrorConsumer
import app.auth.inputuserdata.StartView

class InputUserDataPresenter : BaseMvpPresenter<StartView>() {

    /**
     * Field injection runs at construction, so the lateinit fields are set before saveFirstName
     * can use them.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    @Inject
    lateinit var userDataSource: AuthContract

    @Inject
    lateinit var authInteractor: AuthInteractor

    /** Read by AuthResultMapper, which checks the user's class after the name is saved. */
    @Inject
    lateinit var initializeUserClassCache: InitializeUserClassCache

    fun saveFirstName(firstName: String) {
        if (firstName.isBlank()) {
            viewState.showEmptyNameError(true)
            return
        }
        // doFinally clears loading on success, error and disposal. Errors go to
        // FirstNameErrorConsumer along with the submitted name.
        disposeOnDestroy(
            authInteractor.register(firstName)
                .flatMap { AuthResultMapper(this, 1).apply(it) as Single<*> }
                .asyncSingle()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe(
                    { viewState.openUserClassesScreen() },
                    FirstNameErrorConsumer(this, firstName)
                )
        )
    }
}
