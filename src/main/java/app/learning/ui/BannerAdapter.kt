/*
 * Binds learning banners into list rows. Each row takes its colours and background from the
 * banner's optional UI config, renders its HTML text with inline images through BannerImageGetter,
 * and shows or hides the link button. Button taps go through ClickDispatcher with kind 0 to the
 * adapter's clickHandler, whose result decides whether the button changes look. currentHolder is
 * overwritten by each newly created holder, so it refers only to the last one created, not
 * necessarily to one on screen.
 */
package app.learning.ui

import ui.recycler.BaseListAdapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.gone
import app.view.visible
import binding.ItemLearningBannerBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ui.recycler.BaseListAdapter

internal class BannerAdapter : BaseListAdapter<LearningBannerModel, BaseListAdapter.BaseViewHolder<LearningBannerModel>>() {

    inner class BannerViewHolder(
        val binding: ItemLearningBannerBinding
    ) : BaseViewHolder<LearningBannerModel>(binding) {

        override fun bind(item: LearningBannerModel) {
            // When bannerUiConfig is null none of these are set, and the views keep the colours
            // and image they already had.
            item.bannerUiConfig?.apply {
                binding.gotoButton.setTextColor(
                    binding.root.resources.getColor(
                        buttonTextColor,
                        null
                    )
                )
                binding.gotoButton.setBackgroundColor(
                    binding.root.resources.getColor(
                        buttonBackgroundColor,
                        null
                    )
                )
                binding.messageTextView.setTextColor(
                    binding.root.resources.getColor(
                        messageTextColor,
                        null
                    )
                )
                binding.backgroundImageView.setImageResource(
                    backgroundImage
                )
            }
            val enabled = item.link.enabled
            binding.messageTextView.text =
                HtmlCompat.fromHtml(
                    item.text,
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                    BannerImageGetter(this, binding),
                    null
                )

            binding.gotoButton.text = item.link.text

            // With the button shown the message gets three lines; when the button is gone, the
            // freed space lets the message take four.
            if (enabled) {
                binding.messageTextView.setLines(3)
                binding.messageTextView.maxLines = 3
                binding.gotoButton.visible()
            } else {
                binding.messageTextView.setLines(4)
                binding.messageTextView.maxLines = 4
                binding.gotoButton.gone()
            }

            // A new listener is attached on every bind so it carries the current item and holder.
            binding.gotoButton.setOnClickListener(
                ClickDispatcher(this@BannerAdapter, item, this, 0)
            )
        }
    }

    var clickHandler: ((LearningBannerModel) -> ChangeState)? = null
    internal var currentHolder: BannerViewHolder? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseListAdapter.BaseViewHolder<LearningBannerModel> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_learning_banner, parent, false)
        val binding = ItemLearningBannerBinding.bind(view)
        return BannerViewHolder(binding).also { currentHolder = it }
    }
}
