/*
 * Subclasses implement only the one-argument callbacks; the two-argument Glide overrides forward
 * to them and drop the transition.
 */
package loading

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that hands the loaded resource on, without its transition, and reports when the
 * load is cleared.
 */
abstract class ResourceTarget<T : Any> : CustomTarget<T>() {

    abstract fun onResourceReady(resource: T)

    /**
     * After this the earlier resource must no longer be used, since Glide may reuse it.
     */
    abstract fun onClear(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        onResourceReady(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        onClear(placeholder)
    }
}
