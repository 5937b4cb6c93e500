/*
 * Applies a speed chosen in the picker to the fragment's current player, with pitch kept at 1. If
 * no player is attached yet, the choice is dropped.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.video

import com.google.android.exoplayer2.PlaybackParameters
import ru.ixviza.androidapp.model.domain.learning.video.PlaybackSpeed

class PlaybackSpeedListener(private val videoFragment: VideoFragment) :
    ((PlaybackSpeed) -> Unit) {

    override fun invoke(playbackSpeed: PlaybackSpeed) {
        videoFragment.binding.videoView.player?.let{ player ->
            player.playbackParameters = PlaybackParameters(playbackSpeed.speed, 1f)
        }
    }
}
