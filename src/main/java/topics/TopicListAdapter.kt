/*
 * Renders a mixed list of sections, topics and an app-rating card for one subject in a
 * RecyclerView. getItemViewType sorts each item into one of four view types, asking
 * UserSubscriptionLevelInteractor whether a topic is available for the current subject, and
 * onCreateViewHolder builds the matching holder. Available topics show progress and a video badge
 * and pass their clicks, with the topic, to ClickDispatcher. Locked topics are greyed and show a
 * lock icon. The rating card removes itself from the list when its state becomes NONE.
 * Availability is read from subject when the view type is computed, so a new subject affects only
 * rows rebound afterwards.
 */
package topics

import ui.recycler.BaseListAdapter.BaseViewHolder
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import app.diagnostic3.ClickDispatcher
import app.dialogs.OnClickDispatcher
import app.logging.AppLog
import app.rateapp.RateDialogView
import app.subscription.UserSubscriptionLevelInteractor
import androidx.core.content.ContextCompat.getColor
import app.view.loadImageWithPlaceholder
import app.view.setImageTint
import binding.ItemRateViewBinding
import binding.ItemTopicsCardBinding
import binding.ItemTopicsHeaderBinding
import holder.AppComponentHolder
import javax.inject.Inject
import rate.RateHost
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListFragment
import ui.recycler.BaseListAdapter

class TopicListAdapter : BaseListAdapter<Any, BaseListAdapter.BaseViewHolder<Any>>() {

    /**
     * Filled by the app component in init, so it is set before any view type is requested.
     */
    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    var subject: Subject? = null

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Optional tint for the video badge on available topics; null keeps the icon's own colour.
     */
    var iconTint: Int? = null
    var onTopicClick: ((Topic) -> Unit)? = null
    var onRateDismiss: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        if (item is Topic) {
            val isAvailable = userSubscriptionLevelInteractor.isTopicAvailable(
                subject,
                item
            )

            AppLog.rootTree.debug("$isAvailable")
        }

        // RateDialogView is checked first. Any item that is not a rating view, Section or Topic
        // throws, and the message names its position.
        return when {
            item is RateDialogView -> TYPE_RATE_APP
            item is Section -> TYPE_HEADER
            item is Topic && userSubscriptionLevelInteractor.isTopicAvailable(
                subject,
                item
            ) -> TYPE_AVAILABLE_TOPIC
            item is Topic && !userSubscriptionLevelInteractor.isTopicAvailable(
                subject,
                item
            ) -> TYPE_LOCKED_TOPIC
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * The cast lets holders typed for Topic, Section or RateDialogView share one adapter type. It
     * relies on each position's view type matching its item's class, as getItemViewType decides.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> =
        when (viewType) {
            TYPE_AVAILABLE_TOPIC -> TopicViewHolder(ItemTopicsCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent))
            TYPE_LOCKED_TOPIC -> LockedTopicViewHolder(ItemTopicsCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent))
            TYPE_HEADER -> SectionViewHolder(ItemTopicsHeaderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false))
            // findFragment fails unless the parent RecyclerView sits inside a TopicListFragment,
            // and that fragment supplies the activity used by the rating flow.
            TYPE_RATE_APP -> RateViewHolder(
                ItemRateViewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent),
                parent
                    .findFragment<TopicListFragment>()
                    .requireActivity()
            )
            else -> throw IllegalArgumentException("Invalid view type")
        } as BaseViewHolder<Any>


    /**
     * JvmName avoids a JVM signature clash with the subject property's generated setter, because
     * nullability does not change the signature. This method does not rebind any rows.
     */
    @JvmName("updateSubject")
    fun setSubject(newSubject: Subject) {
        subject = newSubject
    }

    private inner class TopicViewHolder(val binding: ItemTopicsCardBinding) :
        BaseViewHolder<Topic>(binding) {

        override fun bind(item: Topic) = with(binding) {
            // matches requires the whole name to be word characters. So "Algebra" gets one line,
            // while "Linear equations" gets two, because the space is not a word character.
            nameTv.maxLines =
                if (item.name.matches(Regex("\\w+"))) 1
                else 2
            nameTv.text = item.name
            nameTv.setTextColor(
                getColor(nameTv.context,
                    R.color.dark_grey_blue_two)
            )
            lockedIv.visibility = View.INVISIBLE
            videosIv.visibility = if (item.hasVideos()) View.VISIBLE else View.INVISIBLE

            iconTint?.let {
                videosIv.setImageTint(it)
            }

            progressBar.visibility = View.VISIBLE
            progressBar.progress = item.completeInPercent
            root.setOnClickListener(ClickDispatcher(this@TopicListAdapter, item, 1))
        }
    }

    private inner class LockedTopicViewHolder(val binding: ItemTopicsCardBinding) :
        BaseViewHolder<Topic>(binding) {

        override fun bind(item: Topic) = with(binding) {
            nameTv.maxLines =
                if (item.name.matches(Regex("\\w+"))) 1
                else 2
            nameTv.text = item.name
            nameTv.setTextColor(
                getColor(nameTv.context,
                    R.color.grey_3)
            )
            // Locked topics hide the progress bar and video badge whatever the topic holds, and
            // their click goes to OnClickDispatcher without the topic.
            lockedIv.visibility = View.VISIBLE
            videosIv.visibility = View.INVISIBLE
            progressBar.visibility = View.INVISIBLE
            root.setOnClickListener(OnClickDispatcher(this@TopicListAdapter, 10))
        }
    }

    private inner class SectionViewHolder(val binding: ItemTopicsHeaderBinding) :
        BaseViewHolder<Section>(binding) {

        override fun bind(item: Section) = with(binding) {
            root.isClickable = false
            titleTv.text = item.name
            sectionIconIv.loadImageWithPlaceholder(item.icon, null)
        }
    }

    private inner class RateViewHolder(
        val binding: ItemRateViewBinding,
        private val activity: Activity
    ) : BaseViewHolder<RateDialogView>(binding), RateHost {

        override fun bind(item: RateDialogView) {
            // The card is hidden and the state listener is attached before showRate runs.
            item.hideRateDialog()

            item.setDisplayStateListener {
                AppLog.rootTree.debug("Rate dialog state: $it")

                // A report of the state the view already shows is ignored, so the view is not
                // reset.
                if (it == binding.itemRateView.state)
                    return@setDisplayStateListener

                if (it != RateDialogDisplayState.NONE) {
                    binding.itemRateView.state = it
                } else {
                    // NONE drops the card, but only while it is still the first item; otherwise
                    // the list stays as it is.
                    if (items[0] is RateDialogView) {
                        items.removeAt(0)
                        notifyItemRemoved(0)
                    }
                }
            }

            showRate(
                item,
                binding.itemRateView,
                activity,
                true
            )
        }
    }

    companion object {
        /**
         * View type ids that getItemViewType returns and onCreateViewHolder matches.
         */
        private const val TYPE_AVAILABLE_TOPIC = 0
        private const val TYPE_LOCKED_TOPIC = 1
        private const val TYPE_HEADER = 2
        private const val TYPE_RATE_APP = 3
    }
}
