/*
 * Plays a video by adding a VideoFragment over the activity's fragment container and putting the
 * transaction on the back stack, so Back removes it and reveals what was underneath.
 */
package app.learning.ui

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment

class VideoOpenHandler(
    private val fragment: LearningFragment
) : (VideoModel) -> Unit {

    override fun invoke(item: VideoModel) {
        fragment.requireActivity().supportFragmentManager?.apply {
            beginTransaction().apply {
                val videoFragment = VideoFragment.create(item)
                // Using add rather than replace keeps the current fragment in place beneath the
                // video.
                add(
                    R.id.viewActivityFragmentContainer,
                    videoFragment,
                    VideoFragment::class.java.name
                )
                addToBackStack(VideoFragment::class.java.name)
                commit()
            }
        }
    }
}
