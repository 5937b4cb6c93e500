/*
 * Holds the user class cache that AuthContainerFragment reads when choosing the first screen. The
 * cache is injected from the app component as soon as the presenter is built.
 */
package ru.ixviza.androidapp.presentation.screens.auth.authcontainer

import app.authupdate.AuthView
import app.cache.UserClassCache
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder

class AuthContainerPresenter : BaseMvpPresenter<AuthView>() {

    @Inject
    lateinit var userClassCache: UserClassCache

    init {
        AppComponentHolder.appComponent.inject(this)
    }
}
