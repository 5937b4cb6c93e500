// Stand-in for Material Components' AnimatableView (newer than the served material 1.4.0): a view that runs an animation and tells its listener when it ends.
package com.google.android.material.animation

interface AnimatableView {
    fun interface Listener {
        fun onAnimationEnd()
    }

    fun startAnimator(listener: Listener)

    fun stopAnimator()
}
