/*
 * Shows a video screen in the activity's main fragment container, on top of the topic video list.
 */
package app.presentation.topicvideos

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment

internal class OpenVideoAction(private val fragment: TopicVideoListFragment) : (VideoModel) -> Unit {

	override fun invoke(model: VideoModel) {
		fragment.requireActivity().supportFragmentManager?.beginTransaction()?.let {
			// add, not replace, keeps the list fragment alive under the video.
			it.add(R.id.viewActivityFragmentContainer, VideoFragment.create(model), VideoFragment::class.java.name)
			// Because of the back stack entry, back removes the video and shows the list again.
			it.addToBackStack(VideoFragment::class.java.name)
			it.commit()
		}
	}
}
