/*
 * Turns short, nearly still touches into clicks: onTouch stores where a gesture starts and ends
 * and calls performClick when it was small and quick, and onClick then passes a tapped image's URL
 * from the hit test to the optional listener. Both methods run only if the view is set as its own
 * touch and click listener, and onTouch returns false, so the event is not consumed and the
 * WebView handles it as usual.
 */
package app.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import app.logging.AppLog
import kotlin.math.abs

/**
 * Различает клики и нажатия.
 */
abstract class ClickableWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), View.OnClickListener, View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private var upX = 0f
    private var upY = 0f
    /**
     * A movement allowance of 20 density-independent pixels, converted to pixels: 60 px at density
     * 3.
     */
    private val touchSlop: Float = context.resources.displayMetrics.density * 20
    var onWebViewImageClickListener: OnWebViewImageClickListener? = null

    override fun onClick(v: View) {
        val hr = hitTestResult
        try {
            AppLog.d("hr: ${hr.type} ${hr.extra}")
            if (hr.type == HitTestResult.IMAGE_TYPE) {
                onWebViewImageClickListener?.let {
                    hr.extra?.let { url ->
                        it.onImageClick(url)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                upX = event.x
                upY = event.y

                val deltaX = abs(upX - downX)
                val deltaY = abs(upY - downY)

                // Both axes must move less than touchSlop and the press must last under 200 ms: at
                // density 3, moving 10 px in 150 ms is a click, while moving 80 px is not.
                if (deltaX < touchSlop && deltaY < touchSlop) {
                    val timeElapsed = event.eventTime - event.downTime
                    val isClick = timeElapsed < 200
                    if (isClick) {
                        performClick()
                    }
                }
            }
        }
        return false
    }

    interface OnWebViewImageClickListener {
        fun onImageClick(src: String)
    }
}
