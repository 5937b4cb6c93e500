/*
 * Turns both dialog buttons back on as soon as the content fade-in starts, rather than when it
 * ends; its other callbacks do nothing.
 */
package app.dialogs

import android.animation.Animator

class EnableButtonsAnimatorListener(private val dialog: AnimatedGiftTaskDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        dialog.setButtonsEnabled(true)
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
