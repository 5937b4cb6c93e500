/*
 * Adapts a plain callback into a fragment back stack listener, running it on every back stack
 * change.
 */
package app.presentation.topicvideos

import androidx.fragment.app.FragmentManager

internal class BackStackChangedAction(private val action: () -> Unit) :
	FragmentManager.OnBackStackChangedListener {
	override fun onBackStackChanged() {
		action()
	}
}
