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
        presenter.mediaPlayer.reset()
        // This replaces any earlier handler. It keeps mute in step with volume: above zero
        // unmutes, zero mutes.
        fragment.contentObserver.onVolumeChange = { i ->
            AppLog.rootTree.debug("onVolumeChanged: $i")
            if (i > 0 && presenter.muted || i == 0 && !presenter.muted) {
                presenter.toggleMute()
            }
        }
    }

}
