/*
 * Last step of GiftBottomSheet's animation chain: when the slide started by SlideAnimationListener
 * ends, the action button, subtitle and image become visible, and the other callbacks do nothing.
 */
package app.dialogs

import android.animation.Animator
import android.view.View

class RevealAnimationListener(private val owner: GiftBottomSheet) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.binding!!.run {
            actionButton.setVisibility(View.VISIBLE)
            subtitleText.setVisibility(View.VISIBLE)
            imageView.setVisibility(View.VISIBLE)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
