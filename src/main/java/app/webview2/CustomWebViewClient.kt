/*
 * Drives a WebView's visibility, progress view and callbacks across page-load events.
 * onPageStarted and onPageFinished report loading state along with the page title and URL. A
 * main-frame error hides the WebView, shows the progress view and clears loadingFinished, which
 * makes the next onPageFinished skip revealing the page and only reset the flag. Intercepted links
 * to vk.com go to context.openUrl, while others are reported and loaded here only when
 * loadInWebView is set.
 */
package app.webview2

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.a_2
import app.util2.openUrl
import java.net.URL

internal class CustomWebViewClient(
    private val context: Context,
    private val addBottomPadding: Boolean = false,
    private val progressView: View? = null,
    private val loadingListener: (Boolean) -> Unit = NoOpBooleanListenerOne,
    private val showErrorListener: BooleanListener = NoOpBooleanListenerTwo,
    private val loadingInAppWebView: StringListener = NoOpStringListenerOne,
    private val showWebTitle: StringListener = NoOpStringListenerTwo,
    private val showWebLink: StringListener = NoOpStringListenerThree,
    private val loadInWebView: Boolean = false,
    private val errorListener: ((WebResourceError) -> Unit)? = null,
) : WebViewClient() {

    // Cleared on error so that the failed page is not shown when it finishes loading
    private var loadingFinished = true

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingListener(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        loadingListener(false)

        view?.title?.let(showWebTitle)

        view?.url?.let(showWebLink)

        // Skipped once after a main-frame error so the hidden WebView stays hidden, and the else
        // branch re-arms the flag for the next load.
        if (loadingFinished) {
            view?.visibility = View.VISIBLE
            progressView?.visibility = View.GONE

            showErrorListener(false)

            // With addBottomPadding the script gives the body 160px of bottom padding, and the
            // trailing void 0 keeps the javascript: URL from replacing the page with the
            // assignment's result.
            val paddingSize = if (
                addBottomPadding
            ) 160
            else 0

            if (paddingSize > 0) {
                view?.loadUrl(
                    "javascript:document.body.style.paddingBottom=\"${paddingSize}px\"; void 0"
                )
            }
        } else {
            loadingFinished = true
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        // Subresource errors are ignored, but a null request still goes on, since null == false is
        // false.
        if (request?.isForMainFrame == false) return

        loadingFinished = false
        a_2.a.c("Got error WebViewClient")

        a_2.a.c("WebViewClient errorCode: ${error?.errorCode}")
        a_2.a.c("WebViewClient error description: ${error?.description}")
        a_2.a.c("WebViewClient error request.url: ${request?.url}")
        a_2.a.c("WebViewClient error request.requestHeaders: ${request?.requestHeaders?.keys}")
        a_2.a.c("WebViewClient error where request.method: ${request?.method}")

        loadingFinished = false

        view?.visibility = View.GONE
        progressView?.visibility = View.VISIBLE

        showErrorListener(true)

        // errorListener runs only when both it and error are non-null.
        error?.let { errorListener?.invoke(error) }

        loadingListener.invoke(false)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, url: String
    ): Boolean {
        // runCatching turns a malformed URL into a null host, so such a URL takes the in-app path.
        if (runCatching { URL(url).host }.getOrNull() == "vk.com") {
            context.openUrl(url)
        } else {
            loadingInAppWebView(url)
            if (loadInWebView) {
                view.loadUrl(url)
            }
        }
        // Returning true stops the WebView's own navigation, so the page changes only through
        // view.loadUrl when loadInWebView is set.
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Same routing as the String overload; a URL without a host compares unequal and stays
        // in-app.
        if (request.url.host == "vk.com") {
            context.openUrl(request.url.toString())
        } else {
            loadingInAppWebView(request.url.toString())
            if (loadInWebView) {
                view.loadUrl(request.url.toString())
            }
        }
        return true
    }
}
