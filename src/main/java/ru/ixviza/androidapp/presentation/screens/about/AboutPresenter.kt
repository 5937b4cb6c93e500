/*
 * Drives the about screen. It gets its interactors from the app component, then on creation sends
 * the fixed version strings and hides the copy buttons.
 */
package ru.ixviza.androidapp.presentation.screens.about

import aboutview.AboutView
import clipboard.ClipboardInteractor
import firebase.FbTokenInteractor
import firebase.FcmTokenInteractor
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder

class AboutPresenter : BaseMvpPresenter<AboutView>() {

    @Inject
    lateinit var copyToClipboard: ClipboardInteractor

    @Inject
    lateinit var fbTokenInteractor: FbTokenInteractor

    @Inject
    lateinit var fcmTokenInteractor: FcmTokenInteractor

    init {
        // Injection runs first so the lateinit interactors exist before the fragment's click
        // listeners read them. Reading one earlier throws UninitializedPropertyAccessException.
        AppComponentHolder.appComponent.inject(this)
        viewState.showVersion("1.8.1", 1600010801.toString())
        viewState.setCopyButtonsVisible(false)
    }
}
