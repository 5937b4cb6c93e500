/*
 * Recycler adapter for video items that picks one of two row holders per item, using the injected
 * subscription interactor. An available video gets a play icon and a click listener that carries
 * the item. An unavailable one gets a lock icon and a listener that carries only a code. Both
 * holders inflate the same binding. Both switch to the not-loaded layout and clear the card click
 * when the image-loading callback fires.
 */
package app.learning.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.SecondaryClickListener
import app.zenledor.ui.DialogClickListener
import app.subscription.UserSubscriptionLevelInteractor
import app.view.loadImageWithCallback
import binding.ViewItemVideoBinding
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ui.recycler.BaseListAdapter
import v7.appComponent

class VideoListAdapter : BaseListAdapter<VideoModel, BaseListAdapter.BaseViewHolder<VideoModel>>() {

    /**
     * Set by the appComponent.inject call in init. getItemViewType reads it, so injection must
     * complete before any row is laid out.
     */
    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    /**
     * Both are null until assigned from outside. The holders pass the adapter itself to their
     * click listeners, not these lambdas.
     */
    var onVideoClick: ((VideoModel) -> Unit)? = null
    var onLockedClick: (() -> Unit)? = null

    init {
        appComponent.inject(this)
    }

    /**
     * viewType comes from getItemViewType below. Any value other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter.BaseViewHolder<VideoModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_UNLOCKED -> VideoViewHolder(ViewItemVideoBinding.inflate(layoutInflater, parent))
            VIEW_TYPE_LOCKED -> LockedVideoViewHolder(ViewItemVideoBinding.inflate(layoutInflater, parent))
            else -> throw RuntimeException("Unknown video type expected")
        }
    }

    /**
     * The interactor is asked again on every call, so a row's type can change with the
     * subscription level when it is rebound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (userSubscriptionLevelInteractor.isVideoAvailable(items[position])) {
            VIEW_TYPE_UNLOCKED
        } else {
            VIEW_TYPE_LOCKED
        }
    }

    companion object {
        private const val VIEW_TYPE_UNLOCKED = 1
        private const val VIEW_TYPE_LOCKED = 2
    }

    inner class VideoViewHolder(
        private val binding: ViewItemVideoBinding
    ) : BaseListAdapter.BaseViewHolder<VideoModel>(binding) {

        override fun bind(item: VideoModel) {
            binding.descriptionText.text = item.name
            // Visibility is reset on every bind because holders are recycled. Without the reset, a
            // row whose image callback had hidden the video layout would stay hidden.
            binding.videoLayout.visibility = View.VISIBLE
            binding.videoNotLoadedLayout.visibility = View.GONE

            binding.previewIv.loadImageWithCallback(item.image) {
                binding.videoLayout.visibility = View.GONE
                binding.videoNotLoadedLayout.visibility = View.VISIBLE
                binding.card.setOnClickListener(null)
            }

            binding.lockedIv.visibility = View.GONE
            binding.playIv.visibility = View.VISIBLE
            binding.card.setOnClickListener(DialogClickListener(this@VideoListAdapter, item, 1))
        }
    }

    inner class LockedVideoViewHolder(
        private val binding: ViewItemVideoBinding
    ) : BaseListAdapter.BaseViewHolder<VideoModel>(binding) {

        override fun bind(item: VideoModel) {
            binding.descriptionText.text = item.name
            binding.videoLayout.visibility = View.VISIBLE
            binding.videoNotLoadedLayout.visibility = View.GONE

            binding.previewIv.loadImageWithCallback(item.image) {
                binding.videoLayout.visibility = View.GONE
                binding.videoNotLoadedLayout.visibility = View.VISIBLE
                binding.card.setOnClickListener(null)
            }

            // Unlike the unlocked row, this listener is given only the adapter and a code, not the
            // item.
            binding.playIv.visibility = View.GONE
            binding.lockedIv.visibility = View.VISIBLE
            binding.card.setOnClickListener(SecondaryClickListener(this@VideoListAdapter, 6))
        }
    }
}
