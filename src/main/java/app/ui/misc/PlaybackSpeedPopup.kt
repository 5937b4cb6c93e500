/*
 * Opens a popup speed menu next to an anchor view and reports the speed the user picks. The menu
 * layout is inflated into a CardViewBinding and shown in a PopupWindow. The popup's bottom sits on
 * the anchor's top edge, and its right edge lines up with the anchor's right edge. Its list uses a
 * PlaybackSpeedAdapter that starts at the parsed current speed. A pick stores the new speed in the
 * adapter, forwards it to the caller and closes the popup.
 */
package app.ui.misc

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.CardViewBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.video.PlaybackSpeed

class PlaybackSpeedPopup : PlaybackSpeedPicker {

    override fun showSpeedPicker(
            context: Context,
            anchorView: View,
            currentSpeed: Float?,
            onPlaybackSpeedChanged: (PlaybackSpeed) -> Unit
    ) {
        val root = LayoutInflater.from(context)
                .inflate(R.layout.view_player_speed_menu, null, false)
        // The root must be a CardView holding the recycler view: a missing recycler throws
        // NullPointerException naming its id, and any other root type throws ClassCastException.
        val binding = root.run {
            val playbackSpeedsRcv = ViewBindings.findChildViewById<RecyclerView>(
                    this, R.id.recyclerViewPlaybackSpeeds
            ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            resources.getResourceName(R.id.recyclerViewPlaybackSpeeds)
            )
            CardViewBinding(
                    this as CardView,
                    playbackSpeedsRcv
            )
        }

        val speedMenuPopup = PopupWindow(
                binding.rootView,
                context.resources.getDimension(R.dimen.playback_speed_popup_width).toInt(),
                context.resources.getDimension(R.dimen.playback_speed_popup_height).toInt(),
                true
        )
        speedMenuPopup.isTouchable = true
        // Together with the focusable flag passed to the constructor, this lets a tap outside the
        // popup close it.
        speedMenuPopup.isOutsideTouchable = true
        val location = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(location)
        // For example, with the anchor at screen position (900, 1500), an anchor width of 100 and
        // a 300 by 400 popup, x is 900 - 300 + 100 = 700 and y is 1100. The popup then spans
        // 700..1000 horizontally and ends at y 1500, the anchor's top.
        val xPos = location[0] - speedMenuPopup.width
        val yPos = location[1] - speedMenuPopup.height
        speedMenuPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos + anchorView.width, yPos)
        val speedMenuAdapter = PlaybackSpeedAdapter(
                PlaybackSpeed.parsePlaybackSpeed(currentSpeed)
        )
        speedMenuAdapter.items.addAll(PlaybackSpeed.values())
        speedMenuAdapter.onSpeedChanged = { playbackSpeed ->
            speedMenuAdapter.currentSpeed = playbackSpeed
            onPlaybackSpeedChanged(playbackSpeed)
            speedMenuPopup.dismiss()
        }
        val manager = LinearLayoutManager(context)
        binding.recyclerView.run {
            adapter = speedMenuAdapter
            layoutManager = manager
        }
    }
}
