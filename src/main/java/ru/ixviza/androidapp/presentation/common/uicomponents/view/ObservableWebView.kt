/*
 * A WebView that adds auth headers to every single-argument loadUrl call and reports vertical
 * scroll offsets to a listener. It also lets callers switch text selection and touch handling on
 * and off, using the click and touch listeners this view inherits from ClickableWebView.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import auth.AuthInteractor
import holder.AppComponentHolder
import javax.inject.Inject
import app.logging.AppLog
import app.webview.ClickableWebView
import app.webview.WebViewLongClickBlocker

class ObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ClickableWebView(context, attrs, 0) {

    @Inject
    lateinit var authInteractor: AuthInteractor

    init {
        // Must run before any loadUrl call, because reading the lateinit authInteractor before
        // injection throws.
        AppComponentHolder.appComponent.inject(this)
        setOnClickListener(this)
    }

    var onScrollChangeListener: ScrollChangeListener? = null

    override fun loadUrl(url: String) {
        val headers = authInteractor.getHeaders()
        AppLog.d("WebView load url: $url")
        AppLog.d("WebView load headers: ${headers.keys}")
        // The two-argument overload is not overridden here, so this call does not recurse.
        loadUrl(url, headers)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new vertical offset t is passed, and only after super has handled the change.
        onScrollChangeListener?.onScrolled(this, t)
    }

    interface ScrollChangeListener {

        fun onScrolled(webView: WebView, scrolledPixels: Int)
    }

    fun setContentSelectionEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            isLongClickable = true
            setOnLongClickListener(null)
        } else {
            isLongClickable = false
            // With selection off, long presses go to WebViewLongClickBlocker instead of the
            // WebView's default handling.
            setOnLongClickListener(WebViewLongClickBlocker.INSTANCE)
        }
    }

    fun setScrollingEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            // Enabling installs this view's own touch listener; disabling removes it.
            setOnTouchListener(this)
        } else {
            setOnTouchListener(null)
        }
    }
}
