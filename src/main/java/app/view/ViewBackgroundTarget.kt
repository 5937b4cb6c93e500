/*
 * Passed to Glide's into as a target that puts drawables on the view background instead of its
 * image content.
 */
package app.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import t0.d_2

class ViewBackgroundTarget(
    private val imageView: ImageView,
    private val callback: (() -> Unit)?
) : d_2<View, Drawable>(imageView) {

    override fun a(resource: Drawable) {
        imageView.background = resource
    }

    /**
     * The callback runs on every call, even when the placeholder is null.
     */
    override fun d(placeholder: Drawable?) {
        placeholder?.let { imageView.background = it }
        callback?.invoke()
    }
}
