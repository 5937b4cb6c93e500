/*
 * When the intro animation ends, this listener hides the progress view and fades the dialog's
 * content from transparent to opaque. It hands the fade to EnableButtonsAnimatorListener so the
 * buttons turn back on; its start, cancel and repeat callbacks do nothing.
 */
package app.dialogs

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class IntroAnimatorListener(
    private val dialog: AnimatedGiftTaskDialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.binding!!.progressView.visibility = View.INVISIBLE
        ObjectAnimator.ofFloat(dialog.binding!!.contentView, View.ALPHA, 0f, 1f).apply {
            addListener(EnableButtonsAnimatorListener(dialog))
            start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
