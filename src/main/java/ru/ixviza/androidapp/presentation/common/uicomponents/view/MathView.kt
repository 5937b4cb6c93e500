/*
 * Renders a formula in a WebView by placing the text into an HTML template that loads KaTeX and
 * its auto-render extension from the app's assets, then sizes the view to fit the rendered page.
 * Setting the text or a colour rebuilds and reloads the whole page. The view is exposed to page
 * scripts under the name "MathView", and they call resize after each load. That call arrives off
 * the UI thread, so resize posts its work before changing the height and notifying the page-loaded
 * listener. Touches are swallowed, zoom is turned off and the background is transparent so that
 * only the formula shows.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.ixviza.androidapp.R
import app.logging.AppLog
import mathview.MathViewClient

class MathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs, 0) {

    /**
     * A non-null value reloads the page from the plain template, which drops any colour set
     * earlier; null only clears the field, leaves the current page in place and makes later colour
     * calls do nothing.
     */
    var text: String? = null
        set(value) {
            field = value
            if (value != null) {
                loadDataWithBaseURL(
                    "null",
                    getKatexConfig(),
                    "text/html",
                    "UTF-8",
                    "about:blank"
                )
            }
        }

    /** Runs once when the formula page becomes visible; [MathViewClient] clears it after the call. */
    @JvmField
    var pageVisibleCallback: (() -> Unit)? = null

    /**
     * Invoked on the UI thread from resize, after the new height has been applied.
     */
    private var pageLoadedListener: (() -> Unit)? = null

    init {
        // The client is installed before the XML attribute below can assign text, because that
        // assignment already starts a page load during construction.
        webViewClient = MathViewClient(this)
        // Only methods marked @JavascriptInterface, here resize, can be called from the page.
        addJavascriptInterface(this, "MathView")
        setBackgroundColor(Color.TRANSPARENT)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        val settings: WebSettings = settings
        setInitialScale(1)
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.displayZoomControls = false
        settings.builtInZoomControls = false
        settings.setSupportZoom(false)
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        setVerticalScrollBarEnabled(true)
        setHorizontalScrollBarEnabled(false)
        // attrs is present only when the view is inflated from XML. A missing text attribute makes
        // getString return null, so no page is loaded then.
        attrs?.let {
            context.theme.obtainStyledAttributes(attrs, R.styleable.MathView, 0, 0)
                .apply {
                    try {
                        text = this.getString(0)
                    } catch (e: Exception) {
                        AppLog.error(e)
                    }
                }
        }
    }

    // Consumes every touch so the rendered formula stays fixed
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    /** The page script that [MathViewClient] runs after each load passes the page's height in CSS pixels. */
    @JavascriptInterface
    fun resize(height: Int) {
        post {
            // Without layout params, for example before the view is attached to a parent, the
            // height stays as it is but the listener still runs.
            layoutParams?.let {
                // Converts CSS pixels to device pixels, truncating the result: a height of 120 at
                // density 2.75 gives 330.0, which becomes 330.
                it.height = (height * resources.displayMetrics.density).toInt()
                requestLayout()
            }
            pageLoadedListener?.invoke()
        }
    }

    /** Sets the text colour from a colour resource and renders the formula again in it. */
    fun setTextColorResId(@ColorRes colorResId: Int) {
        setTextColorInt(ContextCompat.getColor(context, colorResId))
    }

    /** Sets the text colour (ARGB; the alpha is not used) and renders the formula again in it. */
    fun setTextColorInt(@ColorInt color: Int) {
        // Because of this check getKatexConfig never reaches its !! with null; a colour set before
        // any text is not kept.
        if (text == null) return
        // Masking drops the alpha byte: 0x80FF8800 and 0xFFFFFF gives 0xFF8800, which formats as
        // "#FF8800".
        val css = String.format("#%06X", 0xFFFFFF and color)
        loadDataWithBaseURL(
            "null",
            getKatexConfig().replace("<body>", "<body style=\"color: $css;\">"),
            "text/html",
            "UTF-8",
            "about:blank"
        )
    }

    /** [onPageLoaded] runs each time the formula page has loaded; null removes it. */
    fun setOnPageLoaded(onPageLoaded: (() -> Unit)?) {
        pageLoadedListener = onPageLoaded
    }

    private fun getKatexConfig(): String {
        // Callers must ensure text is non-null; the placeholder occurs once in the template.
        return KATEX_CONFIG.replace("{formula}", text!!)
    }

    companion object {
        /**
         * Deferred scripts run in document order, so the auto-render onload handler calls
         * renderMathInElement only after the core KaTeX script has loaded.
         */
        private const val KATEX_CONFIG = """<!DOCTYPE html>
<!-- KaTeX requires the use of the HTML5 doctype. Without it, KaTeX may not render properly -->
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8" />
        <meta http-equiv="X-UA-Compatible" content="IE=edge" />
        <meta name="viewport" content="width=device-width, initial-scale=1">
            <style>
                html, body, p {
                    padding: 0;
                    margin: 0;
                }
            body {
            padding-top: 8px;            }
            </style>
        <link rel="stylesheet" href="file:///android_asset/katex/katex.min.css" >
            
            <!-- The loading of KaTeX is deferred to speed up page rendering -->
            <script defer src="file:///android_asset/katex/katex.min.js"></script>
            
            <!-- To automatically render math in text elements, include the auto-render extension: -->
            <script defer src="file:///android_asset/katex/contrib/auto-render.min.js" onload="renderMathInElement(document.body);"></script>
            </head>
<body>
<div id="formula" class="formula-wrap">
    {formula}
</div>
</body>
</html>"""
    }
}
