/*
 * The zoomer takes over the view's scale type, touch listener and layout. One Matrix and scale,
 * the zoom relative to the fit, are its state: fit resets both, a pinch scales, a drag translates,
 * and apply recentres or clamps after each change.
 */
package imagezoom

import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * Pinch-zoom and drag for an ImageView: the image is fitted to the view, can be scaled between
 * 1x and [MAX_SCALE] of that fit and moved while zoomed; taps, long presses, flings and scale
 * steps are reported to the listener.
 */
class ImageZoomer(private val imageView: ImageView) {

    interface Listener {
        fun onImageTap(imageView: ImageView)
        fun onImageLongPress(imageView: ImageView)
        fun onImageFling(imageView: ImageView)
        fun onImageScale(imageView: ImageView)
    }

    private var listener: Listener? = null
    private val matrix = Matrix()
    /**
     * 1 means the fitted size, MAX_SCALE four times that.
     */
    private var scale = 1f

    private val gestures = GestureDetector(imageView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        // Fires only once a double tap is ruled out, so taps arrive slightly late.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onImageTap(imageView)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            listener?.onImageLongPress(imageView)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= 1f) return false
            // The distances are previous minus current position, hence negated so the image
            // follows the finger.
            matrix.postTranslate(-distanceX, -distanceY)
            apply()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            listener?.onImageFling(imageView)
            return true
        }
    })

    private val scaleGestures = ScaleGestureDetector(imageView.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // At scale 3 a step of 1.5 gives 4.5, held to 4, so factor is 4/3; pinching in at 1
            // gives factor 1 and no change.
            val target = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            val factor = target / scale
            scale = target
            // Scaling about the focal point keeps the spot under the fingers in place.
            matrix.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            listener?.onImageScale(imageView)
            return true
        }
    })

    init {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        // Any layout change, such as a resize, refits and so drops the zoom.
        imageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> fit() }
        imageView.setOnTouchListener { _, event ->
            scaleGestures.onTouchEvent(event)
            gestures.onTouchEvent(event)
            // Every touch is consumed, so this replaces the view's own click handling.
            true
        }
        // Does nothing before layout or without a drawable; the layout listener then fits.
        fit()
    }

    fun setOnZoomStateChangeListener(listener: Listener?) {
        this.listener = listener
    }

    /** Centres the drawable inside the view at the largest scale that shows all of it. */
    private fun fit() {
        val drawable = imageView.drawable ?: return
        val width = imageView.width.toFloat()
        val height = imageView.height.toFloat()
        if (width <= 0f || height <= 0f || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return
        // CENTER scales uniformly: a 1000x500 image in a 500x500 view becomes 500x250, 125 from
        // the top.
        matrix.setRectToRect(
            RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width, height),
            Matrix.ScaleToFit.CENTER
        )
        scale = 1f
        imageView.imageMatrix = matrix
    }

    /** Keeps the zoomed image over the view, so it can't be dragged away from its edges. */
    private fun apply() {
        val drawable = imageView.drawable ?: return
        val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        matrix.mapRect(bounds)
        val width = imageView.width.toFloat()
        val height = imageView.height.toFloat()
        val dx = when {
            // Narrower than the view it is centred: width 400 in 500 with centreX 300 gives dx
            // -50.
            bounds.width() <= width -> width / 2 - bounds.centerX()
            // Wider than the view, a gap on either side is closed by moving that edge to the
            // view's edge.
            bounds.left > 0 -> -bounds.left
            bounds.right < width -> width - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.height() <= height -> height / 2 - bounds.centerY()
            bounds.top > 0 -> -bounds.top
            bounds.bottom < height -> height - bounds.bottom
            else -> 0f
        }
        matrix.postTranslate(dx, dy)
        imageView.imageMatrix = matrix
    }

    companion object {
        const val MAX_SCALE = 4f
    }
}
