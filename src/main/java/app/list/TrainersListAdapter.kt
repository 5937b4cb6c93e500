/*
 * Backs a RecyclerView of mixed rows: subject headers, open trainer cards, locked trainer cards
 * and an optional rate-app prompt. getItemViewType picks a type from each item's class, its
 * position and the injected subscription interactor. onCreateViewHolder inflates the matching
 * binding, and each holder's bind casts the item back to that class. Taps on open cards go to
 * trainerClickListener and taps on locked cards go to retryListener, both set from outside. The
 * interactor is injected in init, before any view type can be requested.
 */
package app.list

import ui.recycler.BaseListAdapter.BaseViewHolder
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLog
import rate.RateHost
import app.rateapp.RateDialogView
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.getDrawable
import app.view.loadImageWithPlaceholder
import binding.ItemRateViewBinding
import binding.TrainerCardContainerBinding
import binding.TrainerHeaderBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListFragment
import ui.recycler.BaseListAdapter
import holder.AppComponentHolder
import javax.inject.Inject

class TrainersListAdapter : BaseListAdapter<Any, BaseListAdapter.BaseViewHolder<Any>>() {

    /**
     * Filled by the inject call in init and read by getItemViewType for every Trainer to choose
     * between the open and locked card.
     */
    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    /**
     * Receives the tapped trainer from TrainerViewHolder; while null, taps on open cards do
     * nothing.
     */
    var trainerClickListener: ((Trainer) -> Unit)? = null
    /**
     * Called with no arguments from both click targets of a locked card; while null, those taps do
     * nothing.
     */
    var retryListener: (() -> Unit)? = null

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    override fun getItemViewType(position: Int): Int {
        // A Subject at index 0 gets the header-first type and one at any other index gets the
        // plain header type, so when the rate prompt sits at index 0 the first Subject gets the
        // plain header. Any other item class throws and names the position.
        return when (val item = items[position]) {
            is RateDialogView -> VIEW_TYPE_RATE
            is Subject -> {
                when (position) {
                    DEFAULT_POSITION -> VIEW_TYPE_HEADER_FIRST
                    else -> VIEW_TYPE_HEADER
                }
            }

            is Trainer -> {
                // One Trainer class maps to two view types, so open and locked cards get separate
                // holders and RecyclerView never recycles one kind into the other.
                if (userSubscriptionLevelInteractor.isTrainerAvailable(item)) {
                    VIEW_TYPE_TRAINER
                } else {
                    VIEW_TYPE_LOCKED_TRAINER
                }
            }

            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseListAdapter.BaseViewHolder<Any> {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                HeaderViewHolder(
                    TrainerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
            VIEW_TYPE_HEADER_FIRST -> {
                val binding = TrainerHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent)
                binding.apply {
                    root.apply {
                        // Only the first header has its top padding halved. For example, 24 px
                        // becomes 12, and because toInt truncates, 25 px also becomes 12.
                        val topPadding = (paddingTop * .5f).toInt()
                        setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
                    }
                }
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_TRAINER -> {
                TrainerViewHolder(
                    TrainerCardContainerBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
            VIEW_TYPE_LOCKED_TRAINER -> {
                // Locked trainers reuse the same card layout as open ones; only the holder class
                // and its click behaviour differ.
                TrainerCardViewHolder(
                    TrainerCardContainerBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
            VIEW_TYPE_RATE -> {
                RateViewHolder(
                    ItemRateViewBinding.inflate(LayoutInflater.from(parent.context), parent),
                    parent.findFragment<TrainersListFragment>().requireActivity()
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")

        }
    }

    inner class HeaderViewHolder(val binding: TrainerHeaderBinding) : BaseViewHolder<Any>(binding) {
        override fun bind(model: Any) {
            binding.apply {
                // Header rows never react to taps.
                root.isClickable = false
                model as Subject
                titleTextView.text = model.name
                iconImageView.loadImageWithPlaceholder(model.icon, null)
            }
        }
    }

    inner class TrainerViewHolder(
        val binding: TrainerCardContainerBinding
    ) : BaseViewHolder<Any>(binding) {
        override fun bind(model: Any) {
            model as Trainer
            binding.trainerCard.apply {
                titleTextView.text = model.name
                descriptionTextView.text = model.description
                progressBar.apply {
                    // max is the total count, progress is the correct answers, and
                    // secondaryProgress stacks the incorrect ones on top. For example, count 10,
                    // correct 4 and incorrect 3 fill the bar to 4 and 7 out of 10.
                    max = model.statistics.count
                    progress = model.statistics.correct
                    secondaryProgress = progress + model.statistics.incorrect
                }
                cardView.setOnClickListener { trainerClickListener?.invoke(model) }
                playButton.setOnClickListener { trainerClickListener?.invoke(model) }
                imageView.apply {
                    setImageDrawable(this@TrainerViewHolder.context.getDrawable(R.drawable.ic_button_play))
                    setBackgroundResource(0)
                    setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    inner class TrainerCardViewHolder(
        val binding: TrainerCardContainerBinding
    ) : BaseViewHolder<Any>(binding) {
        override fun bind(model: Any) {
            model as Trainer
            binding.trainerCard.apply {
                titleTextView.text = model.name
                descriptionTextView.text = model.description
                progressBar.apply {
                    max = model.statistics.count
                    progress = model.statistics.correct
                    secondaryProgress = progress + model.statistics.incorrect
                }
                // A locked card never opens the trainer; both the card and the play button call
                // retryListener instead.
                cardView.setOnClickListener { retryListener?.invoke() }
                playButton.setOnClickListener { retryListener?.invoke() }
                imageView.apply {
                    setBackgroundResource(R.drawable.ic_oval_grey_dark)
                    // The lock icon is set in a posted task, so it is applied after this bind
                    // returns and the grey oval background is already in place.
                    post {
                        setImageDrawable(
                            this@TrainerCardViewHolder.context.getDrawable(
                                R.drawable.ic_lock
                            )
                        )
                    }
                }
            }
        }
    }

    inner class RateViewHolder(val binding: ItemRateViewBinding, val activity: Activity) :
        BaseViewHolder<Any>(binding), RateHost {
        override fun bind(model: Any) {
            model as RateDialogView
            // Each bind calls hideRateDialog, then registers the state listener, then starts the
            // prompt through showRate from RateHost.
            model.hideRateDialog()
            model.setDisplayStateListener {
                AppLog.rootTree.info("Rate dialog state: $it")
                // Only a state that differs from the view's current one is acted on. NONE removes
                // the prompt row, and any other state is copied onto the view.
                if (it != binding.itemRateView.state) {
                    if (it == RateDialogDisplayState.NONE) {
                        // This check keeps a repeated NONE from removing whatever row now sits at
                        // index 0.
                        if (items[0] is RateDialogView) {
                            items.removeAt(0)
                            notifyItemRemoved(0)
                        }
                    } else {
                        binding.itemRateView.state = it
                    }
                }
            }
            showRate(model, binding.itemRateView, activity, true)
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        /**
         * HEADER_FIRST is 0 and the others run from 1 to 4; the values only need to be distinct
         * view types.
         */
        private const val VIEW_TYPE_HEADER_FIRST = 0
        private const val VIEW_TYPE_TRAINER = 2
        private const val VIEW_TYPE_LOCKED_TRAINER = 3
        private const val VIEW_TYPE_RATE = 4

        /**
         * Index at which a Subject is laid out as the first header.
         */
        private const val DEFAULT_POSITION = 0
    }
}
