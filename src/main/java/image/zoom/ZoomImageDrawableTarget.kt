/*
 * Receives a loaded drawable, shows it in the zoom fragment's image view, then attaches zoom
 * gesture handling.
 */
package image.zoom

import android.graphics.drawable.Drawable
import loading.ResourceTarget

class ZoomImageDrawableTarget(private val fragment: ZoomImageFragment): ResourceTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable) {
        fragment.binding.viewImage.setImageDrawable(resource)
        fragment.setupZoomListener()
    }

    override fun onClear(placeholder: Drawable?) {

    }
}
