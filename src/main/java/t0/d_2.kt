/*
 * Subclasses fix the view type T and the resource type Z and implement the two abstract methods;
 * the clear callback needs no subclass code.
 */
package t0

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target bound to a view that paints its background: [a] gets the loaded resource, [d]
 * the error drawable of a failed load; a cleared load puts the placeholder back as the background.
 */
abstract class d_2<T : View, Z : Any>(view: T) : CustomViewTarget<T, Z>(view) {

    abstract fun a(resource: Z)

    abstract fun d(placeholder: Drawable?)

    override fun onResourceReady(resource: Z, transition: Transition<in Z>?) {
        a(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        d(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // A null placeholder removes the background altogether.
        view.background = placeholder
    }
}
