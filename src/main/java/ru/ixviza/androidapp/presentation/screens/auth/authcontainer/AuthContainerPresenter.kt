package ru.ixviza.androidapp.presentation.screens.auth.authcontainer

import authview.AuthView
import cache.UserClassCache
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import v7.AppComponentHolder

class AuthContainerPresenter : BaseMvpPresenter<AuthView>() {

    @Inject
    lateinit var userClassCache: UserClassCache

    /**
     * Injection happens here so userClassCache is set as soon as the presenter exists.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }
}
