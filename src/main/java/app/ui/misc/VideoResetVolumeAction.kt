/*
 * Flips the presenter's mute flag and applies the result to the media player. It then watches
 * volume changes and flips the flag back whenever the volume and the flag disagree.
 */
package app.ui.misc

import app.logging.AppLog
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoFragment

class VideoResetVolumeAction(
        private val fragment: VideoFragment
) : Function1<Int, Unit> {
    override fun invoke(videoIndex: Int) {
        val presenter = fragment.presenter
        AppLog.rootTree.debug("resetVolume")
        presenter.toggleMute()
        // The player's volume is set anew for the mute state the toggle leaves.
        if (presenter.muted) presenter.mediaPlayer.mute() else presenter.mediaPlayer.unmute()
        fragment.contentObserver.onVolumeChanged = { i ->
            AppLog.rootTree.debug("onVolumeChanged: $i")
            if (i > 0 && presenter.muted || i == 0 && !presenter.muted) {
                presenter.toggleMute()
            }
        }
    }

}
