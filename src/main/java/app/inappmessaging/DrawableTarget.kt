/*
 * Glide target that finishes a modal in-app message once its image load ends. A ready drawable
 * goes to showMessage with the stored message and callbacks, and a failed load shows the same
 * message with no image.
 */
package app.inappmessaging

import android.graphics.drawable.Drawable
import app.inappmessaging.InAppMessageDisplay.Companion.showMessage
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import inappcallbacks.FiamCallbacks
import inappmodel.ModalMessage

class DrawableTarget(
    private val display: InAppMessageDisplay,
    private val message: ModalMessage,
    private val callbacks: FiamCallbacks
) : CustomTarget<Drawable>() {
    
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        display.showMessage(message, resource, callbacks)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        display.showMessage(message, null, callbacks)
    }
}
