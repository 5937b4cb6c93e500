/*
 * Second step of GiftBottomSheet's animation chain: when the sheet's first animation ends, the
 * title is hidden, the content slides up, and the end of that slide is handed to
 * RevealAnimationListener.
 */
package app.dialogs

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import app.util2.dpToPx

class SlideAnimationListener(private val owner: GiftBottomSheet) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val lessonBinding = owner.binding!!
        lessonBinding.titleText.setVisibility(View.INVISIBLE)
        // dpToPx(-70) gives a negative offset, so the single-value ObjectAnimator moves the
        // content from its current translationY to 70 dp above its layout position.
        val contentHeight = owner.requireContext().dpToPx(-70).toFloat()
        ObjectAnimator.ofFloat(lessonBinding.contentLayout, "translationY", *floatArrayOf(contentHeight)).apply {
            addListener(RevealAnimationListener(owner))
            start()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
