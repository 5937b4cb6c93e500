/*
 * Shows a list of videos as cards and picks, for each row, a locked or an unlocked card based on
 * the user's subscription access. getItemViewType asks the injected interactor for access and
 * returns one of two view types. onCreateViewHolder maps that type to a holder class, and each
 * holder's bind fills the same layout in its own way. Both holders read the adapter's mutable
 * state (subject, showLinks and the listener properties) when they bind or when a click fires, so
 * callers set these fields rather than passing them in. The interactor is injected in the
 * constructor, so it is ready before any view type is requested.
 */
package app.video.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.subscribeClicks as clicks
import app.view.loadImageWithPlaceholder
import binding.ViewItemVideoBigBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ui.recycler.BaseListAdapter
import holder.AppComponentHolder
import javax.inject.Inject

/**
 * topicMode sets how getItemViewType checks access: by the adapter's subject and a numeric access
 * level, or by the whole video.
 */
class VideoAdapter(private val topicMode: Boolean) :
    BaseListAdapter<VideoModel, BaseListAdapter.BaseViewHolder<VideoModel>>() {

    /**
     * Filled by the inject call in init. Every access check, both for view types and for link
     * clicks, goes through it.
     */
    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    var videoClickListener: ((model: VideoModel) -> Unit)? = null
    /**
     * Called when the user taps a locked card, or a link to a topic, section or subject they have
     * no access to.
     */
    var accessDeniedListener: (() -> Unit)? = null

    var topicClickListener: ((topic: Topic) -> Unit)? = null
    var sectionClickListener: ((section: Section) -> Unit)? = null
    var subjectClickListener: ((subject: Subject) -> Unit)? = null

    /**
     * Read at click time by the topic and section access checks and, in topicMode, by
     * getItemViewType. A null value is passed to the interactor unchanged.
     */
    var subject: Subject? = null

    /**
     * When false, every card hides its link group whatever the video points to.
     */
    var showLinks: Boolean = true

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * The view-type values returned by getItemViewType and matched in onCreateViewHolder. Any
     * other value makes onCreateViewHolder throw.
     */
    companion object {
        private const val FREE_PLAN_VIDEO_TYPE = 2
        private const val UNLOCKED_VIDEO_TYPE = 1
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // In topicMode the level is the topic's videosAccess when the video has a topic, and
        // otherwise the video's own access converted with toInt.
        val hasAccess = if (topicMode) {
            userSubscriptionLevelInteractor.hasVideoAccess(subject, item.topic?.videosAccess ?: item.access.toInt())
        } else {
            userSubscriptionLevelInteractor.hasVideoAccess(item)
        }

        // Example: hasAccess true gives type 1 and an UnlockedVideoViewHolder, while false gives
        // type 2 and a LockedVideoViewHolder. Access is only looked up here, so a change in
        // subscription shows on screen only after the adapter is told its items changed.
        return if (hasAccess) UNLOCKED_VIDEO_TYPE else FREE_PLAN_VIDEO_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VideoModel> {
        return when (viewType) {
            UNLOCKED_VIDEO_TYPE -> {
                // Both view types inflate the same layout. Only the holder class, and so the bind
                // logic, differs.
                val binding = ViewItemVideoBigBinding.inflate(LayoutInflater.from(parent.context), parent)
                UnlockedVideoViewHolder(binding)
            }
            FREE_PLAN_VIDEO_TYPE -> {
                val binding = ViewItemVideoBigBinding.inflate(LayoutInflater.from(parent.context), parent)
                LockedVideoViewHolder(binding)
            }
            else -> throw RuntimeException("Unknown video type expected")
        }
    }

    /**
     * Renders a card the user may play: the play icon is shown, the lock is hidden, and a tap on
     * the card passes the video to videoClickListener.
     */
    private inner class UnlockedVideoViewHolder(
        private val binding: ViewItemVideoBigBinding
    ) : BaseListAdapter.BaseViewHolder<VideoModel>(binding) {

        override fun bind(model: VideoModel) {
            with(binding) {
                if (showLinks) {
                    // Only one link is shown, picked in the order topic, section, subject. A video
                    // with none of these hides the link group.
                    when {
                        model.topic != null -> {
                            val topic = model.topic!!
                            linkNameTv.text = topic.name
                            linkLabelText.text = context.getString(R.string.topic_)
                            videoLinkGroup.isVisible = true
                            // The lambda re-reads model.topic, the adapter's subject and the
                            // listeners when clicked, so changes to those fields after binding
                            // take effect. Access to the topic is checked again here, apart from
                            // the card's own view type.
                            linkNameTv.clicks {
                                model.topic?.let { topicArg ->
                                    if (userSubscriptionLevelInteractor.hasTopicAccess(subject, topicArg)) {
                                        topicClickListener?.invoke(topicArg)
                                    } else {
                                        accessDeniedListener?.invoke()
                                    }
                                }
                            }
                        }
                        // A section link is shown only when the video has no topic.
                        model.section != null -> {
                            val section = model.section!!
                            linkNameTv.text = section.name
                            linkLabelText.text = context.getString(R.string.section_)
                            videoLinkGroup.isVisible = true
                            linkNameTv.clicks {
                                model.section?.let { sectionArg ->
                                    if (userSubscriptionLevelInteractor.hasSectionAccess(subject, sectionArg)) {
                                        sectionClickListener?.invoke(sectionArg)
                                    } else {
                                        accessDeniedListener?.invoke()
                                    }
                                }
                            }
                        }
                        model.subject != null -> {
                            // Within this branch, subject is the video's own subject and shadows
                            // the adapter property. The click check uses only subjectArg and not
                            // the adapter's subject.
                            val subject = model.subject!!
                            linkNameTv.text = subject.name
                            linkLabelText.text = context.getString(R.string.subject_)
                            videoLinkGroup.isVisible = true
                            linkNameTv.clicks {
                                model.subject?.let { subjectArg ->
                                    if (userSubscriptionLevelInteractor.hasSubjectAccess(subjectArg)) {
                                        subjectClickListener?.invoke(subjectArg)
                                    } else {
                                        accessDeniedListener?.invoke()
                                    }
                                }
                            }
                        }
                        else -> videoLinkGroup.isVisible = false
                    }
                } else {
                    // Set on every bind because holders are reused. Without it, a recycled card
                    // could keep a link from an earlier video.
                    videoLinkGroup.isVisible = false
                }
                nameText.text = model.name
                descriptionText.text = model.description
                previewIv.loadImageWithPlaceholder(model.image, R.drawable.placeholder_video)
                durationText.text = model.durationMin.toString()
                // Both icons are set on each bind for the same reason, since the two holder types
                // share one layout.
                lockedIv.isVisible = false
                playIv.isVisible = true
                card.setOnClickListener { videoClickListener?.invoke(model) }
            }
        }
    }

    /**
     * Renders a card the user cannot play. Its link handling matches UnlockedVideoViewHolder, so a
     * link still opens if the interactor grants access to that topic, section or subject.
     */
    private inner class LockedVideoViewHolder(
        private val binding: ViewItemVideoBigBinding
    ) : BaseListAdapter.BaseViewHolder<VideoModel>(binding) {

        override fun bind(model: VideoModel) {
            with(binding) {
                if (showLinks) {
                    when {
                        model.topic != null -> {
                            val topic = model.topic!!
                            linkNameTv.text = topic.name
                            linkLabelText.text = context.getString(R.string.topic_)
                            videoLinkGroup.isVisible = true
                            linkNameTv.clicks {
                                model.topic?.let { topicArg ->
                                    if (userSubscriptionLevelInteractor.hasTopicAccess(subject, topicArg)) {
                                        topicClickListener?.invoke(topicArg)
                                    } else {
                                        accessDeniedListener?.invoke()
                                    }
                                }
                            }
                        }
                        model.section != null -> {
                            val section = model.section!!
                            linkNameTv.text = section.name
                            linkLabelText.text = context.getString(R.string.section_)
                            videoLinkGroup.isVisible = true
                            linkNameTv.clicks {
                                model.section?.let { sectionArg ->
                                    if (userSubscriptionLevelInteractor.hasSectionAccess(subject, sectionArg)) {
                                        sectionClickListener?.invoke(sectionArg)
                                    } else {
                                        accessDeniedListener?.invoke()
                                    }
                                }
                            }
                        }
                        model.subject != null -> {
                            val subject = model.subject!!
                            linkNameTv.text = subject.name
                            linkLabelText.text = context.getString(R.string.subject_)
                            videoLinkGroup.isVisible = true
                            linkNameTv.clicks {
                                model.subject?.let { subjectArg ->
                                    if (userSubscriptionLevelInteractor.hasSubjectAccess(subjectArg)) {
                                        subjectClickListener?.invoke(subjectArg)
                                    } else {
                                        accessDeniedListener?.invoke()
                                    }
                                }
                            }
                        }
                        else -> videoLinkGroup.isVisible = false
                    }
                } else {
                    videoLinkGroup.isVisible = false
                }
                nameText.text = model.name
                descriptionText.text = model.description
                previewIv.loadImageWithPlaceholder(model.image, R.drawable.placeholder_video)
                durationText.text = model.durationMin.toString()
                lockedIv.isVisible = true
                playIv.isVisible = false
                // A tap anywhere on a locked card only reports denial. This holder never calls
                // videoClickListener.
                card.setOnClickListener { accessDeniedListener?.invoke() }
            }
        }
    }

}
