/*
 * Wraps the fragment's blocked dialog call in a no-argument function, so it can be stored or
 * handed on as a callback.
 */
package app.presentation.topicvideos

import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment

internal class BlockedDialogAction(private val fragment: TopicVideoListFragment) : () -> Unit {

	override fun invoke() {
		fragment.showBlockedDialog()
	}
}
