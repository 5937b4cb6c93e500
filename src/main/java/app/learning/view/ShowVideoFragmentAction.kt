/*
 * Opens a video by adding a VideoFragment to the activity's fragment container, tagged and
 * back-stacked under its class name, so Back removes it again.
 */
package app.learning.view

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment

class ShowVideoFragmentAction(private val fragment: PopularVideoListFragment) : (VideoModel) -> Unit {
    override fun invoke(p1: VideoModel) {
        fragment.requireActivity().supportFragmentManager?.beginTransaction()?.run {
            val videoFragment = VideoFragment.create(p1)

            // The target is the activity-level container id, not the list fragment's own container
            // as in the subject opener.
            add(R.id.viewActivityFragmentContainer, videoFragment, VideoFragment::class.java.name)
            addToBackStack(VideoFragment::class.java.name)
            commit()
        }
    }
}
