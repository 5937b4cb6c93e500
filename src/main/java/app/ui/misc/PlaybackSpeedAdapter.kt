/*
 * Shows playback speeds as rows and marks the row equal to currentSpeed with a selected icon and a
 * tinted background. The other rows get an unselected icon and a transparent background.
 * onCreateViewHolder inflates a row and wraps its image and text views in a
 * LinearImageTextBinding, and SpeedViewHolder.bind fills and styles the row from the adapter's
 * currentSpeed. A row click goes through SpeedClickListener to onSpeedChanged. Changing
 * currentSpeed restyles only rows bound after the change.
 */
package app.ui.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import binding.LinearImageTextBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.video.PlaybackSpeed
import ui.recycler.BaseListAdapter

class PlaybackSpeedAdapter(
        var currentSpeed: PlaybackSpeed
) : BaseListAdapter<PlaybackSpeed, BaseListAdapter.BaseViewHolder<PlaybackSpeed>>() {

    /**
     * Stays null until a caller sets it, and while it is null, row clicks do nothing.
     */
    var onSpeedChanged: ((PlaybackSpeed) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : BaseViewHolder<PlaybackSpeed> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val root = layoutInflater.inflate(R.layout.item_playback_speed, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.imageViewSelected
        val imageView = ViewBindings.findChildViewById<ImageView>(root, R.id.imageViewSelected)
        if (imageView != null) {
            // This runs only after the image view is found, and a root that is not a LinearLayout
            // throws ClassCastException here.
            val layout = root as LinearLayout
            val textView = ViewBindings.findChildViewById<TextView>(root, R.id.textViewSpeed)
            if (textView != null) {
                val binding = LinearImageTextBinding(
                        layout,
                        imageView,
                        textView
                )
                return SpeedViewHolder(binding)
            }
            // This runs only when the image view exists but the text view does not; when the image
            // view is missing, the initial id is reported instead.
            missingId = R.id.textViewSpeed
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class SpeedViewHolder(private val binding: LinearImageTextBinding)
        : BaseViewHolder<PlaybackSpeed>(binding) {

        override fun bind(item: PlaybackSpeed) {
            binding.textView.text = item.value
            when (currentSpeed) {
                item -> {
                    binding.imageView.setImageResource(R.drawable.ic_playback_speed_selected)
                    binding.root.setBackgroundColor(
                            ContextCompat.getColor(
                                    itemView.context, R.color.playback_speed_selected_color
                            )
                    )
                }
                else -> {
                    binding.imageView.setImageResource(R.drawable.ic_playback_speed_unselected)
                    binding.root.setBackgroundColor(
                            ContextCompat.getColor(itemView.context, android.R.color.transparent)
                    )
                }
            }
            // Each bind attaches a new listener holding this row's item, so a recycled view
            // reports the speed it currently shows.
            binding.root.setOnClickListener(SpeedClickListener(this@PlaybackSpeedAdapter, item))
        }

    }

}
