/*
 * Lists trainers as cards, choosing an unlocked or locked layout for each item from the user's
 * subscription access. getItemViewType picks the type, and onCreateViewHolder uses it to choose
 * which holder wraps the card binding. Each holder fills title, description and progress from the
 * trainer. Unlocked cards get click listeners that hold the trainer; locked ones get listeners
 * that hold only the adapter.
 */
package trainer.list

import ui.recycler.BaseListAdapter.BaseViewHolder
import app.dialogs.ActionClickListener
import app.dialogs.DelegatingClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.a_2
import androidx.recyclerview.widget.RecyclerView
import binding.SubjectTrainerCardBinding
import holder.AppComponentHolder
import app.subscription.UserSubscriptionLevelInteractor
import javax.inject.Inject
import app.zenledor.ui.DialogClickListener
import app.zenledor.ui.ViewClickListener
import ui.recycler.BaseListAdapter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import app.util2.getDrawableCompat

class TrainerListAdapter : BaseListAdapter<Trainer, BaseViewHolder<Trainer>>() {

    companion object {
        private const val unlockedViewType = 0
        private const val lockedViewType = 1
    }

    /**
     * Callbacks set by the owner; null means no handler is set.
     */
    var onTrainerClick: ((Trainer) -> Unit)? = null
    var onUnlockClick: (() -> Unit)? = null

    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    /**
     * Taken straight from the app component's provider when the adapter is built, so the field is
     * set before any getItemViewType call.
     */
    init {
        userSubscriptionLevelInteractor =
            AppComponentHolder.appComponent.userSubscriptionLevelInteractorProvider.get()
    }

    override fun getItemViewType(position: Int): Int {
        // Access is checked again on each call, so the layout follows the current subscription.
        val trainer = items[position]
        return if (userSubscriptionLevelInteractor.isTrainerAvailable(trainer)) {
            unlockedViewType
        } else {
            lockedViewType
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Trainer> {
        // Both view types inflate the same card layout; only the holder's bind differs.
        val binding = SubjectTrainerCardBinding.inflate(LayoutInflater.from(parent.context), parent)
        // Any type other than 0 falls back to the locked holder.
        return when (viewType) {
            unlockedViewType -> UnlockedTrainerViewHolder(binding = binding)
            else -> LockedTrainerViewHolder(binding = binding)
        }
    }

    inner class UnlockedTrainerViewHolder(
        val binding: SubjectTrainerCardBinding
    ) : BaseViewHolder<Trainer>(binding) {

        override fun bind(model: Trainer) {
            binding.cardBinding.titleTextView.text = model.name
            binding.cardBinding.descriptionTextView.text = model.description
            // Correct answers fill the primary bar and correct plus incorrect fill the secondary
            // one; for count 10, correct 6 and incorrect 2, the bar shows 6 and 8 out of 10.
            binding.cardBinding.progressBar.apply {
                max = model.statistics.count
                progress = model.statistics.correct
                secondaryProgress = progress + model.statistics.incorrect
            }
            binding.cardBinding.cardView.run {
                // The card and the play button both get listeners that hold the adapter and this
                // trainer.
                setOnClickListener(DialogClickListener(this@TrainerListAdapter, model, 3))
            }
            binding.cardBinding.playButton.run {
                setOnClickListener(ViewClickListener(this@TrainerListAdapter, model, 3))
            }
            binding.cardBinding.imageView.run {
                setImageDrawable(this@UnlockedTrainerViewHolder.context.getDrawableCompat(R.drawable.ic_button_play))
                // Background and padding are set to zero, leaving only the play icon.
                setBackgroundResource(0)
                setPadding(0, 0, 0, 0)
            }

        }
    }

    inner class LockedTrainerViewHolder(
        val binding: SubjectTrainerCardBinding
    ) : BaseViewHolder<Trainer>(binding) {

        override fun bind(model: Trainer) {
            binding.cardBinding.titleTextView.text = model.name
            binding.cardBinding.descriptionTextView.text = model.description
            // Progress is shown the same way as on unlocked cards.
            binding.cardBinding.progressBar.apply {
                max = model.statistics.count
                progress = model.statistics.correct
                secondaryProgress = progress + model.statistics.incorrect
            }
            binding.cardBinding.cardView.run {
                // Locked cards do not pass the trainer to their listeners, only the adapter.
                setOnClickListener(ActionClickListener(this@TrainerListAdapter, 10))
            }
            binding.cardBinding.playButton.run {
                setOnClickListener(DelegatingClickListener(this@TrainerListAdapter, 8))
            }
            binding.cardBinding.imageView.run {
                setBackgroundResource(R.drawable.ic_oval_grey_dark)
                // Further work on this view is posted to run later, with the holder and the card
                // binding.
                post(a_2(this@LockedTrainerViewHolder, binding.cardBinding, 4))
            }

        }
    }
}
