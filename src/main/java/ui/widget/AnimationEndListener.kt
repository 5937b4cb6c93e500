/*
 * Wraps one action as an Animator listener that runs it only from onAnimationEnd and ignores the
 * other callbacks.
 */
package ui.widget

import android.animation.Animator

/**
 * Listener, that performs action when animation ends.
 */
class AnimationEndListener(val onEnd: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { onEnd() }
    /**
     * Cancelling an Animator also calls onAnimationEnd afterwards, so onEnd still runs for
     * cancelled animations.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
