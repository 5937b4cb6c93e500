/*
 * Callback that adds a VideoFragment for the given video over the activity-wide fragment container
 * and records it on the back stack, so Back closes it.
 */
package app.learning.view2

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment

class VideoOpenAction(
    private val fragment: SubjectFragment
) : (VideoModel) -> Unit {
    override fun invoke(customVideoModel: VideoModel) {
        // Uses the activity's manager, not the parent fragment's, so the video covers the activity
        // container. requireActivity throws IllegalStateException if the fragment is detached.
        fragment.requireActivity().supportFragmentManager
            ?.let { fragmentManager ->
                val fragmentTransaction = fragmentManager.beginTransaction()
                // Inside this block the name fragment now means the new VideoFragment, not the
                // SubjectFragment property.
                val fragment = VideoFragment.create(customVideoModel)
                fragmentTransaction.add(
                    R.id.viewActivityFragmentContainer,
                    fragment,
                    VideoFragment::class.java.name
                )
                fragmentTransaction.addToBackStack(VideoFragment::class.java.name)
                fragmentTransaction.commit()
            }
    }
}
