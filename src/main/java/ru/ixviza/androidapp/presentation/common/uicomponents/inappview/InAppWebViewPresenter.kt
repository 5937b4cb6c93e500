/*
 * Moxy presenter for the in-app web view. It takes WebView resource errors from the fragment and
 * hands them to the base presenter's error handling.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.inappview

import android.webkit.WebResourceError
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.share.ShareView
import holder.AppComponentHolder

class InAppWebViewPresenter: BaseMvpPresenter<ShareView>() {

  init {
    // Fills the dependencies declared by the base presenter
    AppComponentHolder.appComponent.inject(this)
  }

  fun handleWebViewError(e: WebResourceError) {
    handleError(e)
  }
}
