/*
 * Resets the fragment's screen name to its default, then reports the fragment to every entry of
 * h_2.a.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import com.bumptech.glide.h_2

class OnLearningFragmentReadyAction(private val view: LearningFragment) : () -> Unit {
    override fun invoke() {
        view.screenName = view.defaultScreenName
        for (analyticsSystem in h_2.a) {
            analyticsSystem.trackFragment(view)
        }
    }
}
