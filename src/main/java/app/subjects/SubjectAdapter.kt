/*
 * Shows subjects as cards in a RecyclerView list, choosing one of three holders per item: a
 * regular card, a card with the premium badge, or a locked card. setItems orders the list before
 * handing it to the base adapter, and getItemViewType asks the subscription interactor about each
 * item, with lockedHidden changing the outcome. All three holders draw the same name, gradient and
 * selection overlay. Clicks on regular and premium cards go to onSubjectClick, while locked cards
 * call onRetry.
 */
package app.subjects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import holder.AppComponentHolder
import app.inject.parseColor
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.getColor
import app.util2.getDrawable
import app.util2.systemDpToPx
import app.view.loadImageWithPlaceholder
import app.view.setCornerGradientBackground
import binding.ItemSubjectBinding
import javax.inject.Inject
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ui.recycler.BaseListAdapter
import ui.recycler.BaseListAdapter.BaseViewHolder

class SubjectAdapter : BaseListAdapter<Subject, BaseViewHolder<Subject>>() {

    @JvmField
    @Inject
    var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor =
        AppComponentHolder.appComponent.qrCodeStoreProvider.get()

    /**
     * Receives the holder's absoluteAdapterPosition at click time, not at bind time, together with
     * the bound subject.
     */
    var onSubjectClick: ((index: Int, item: Subject) -> Unit)? = null
    var onRetry: (() -> Unit)? = null

    /**
     * The grey overlay appears only when this is true and the card sits at selectedPosition;
     * changing either does not redraw cards by itself.
     */
    @JvmField
    var highlighted = false
    @JvmField
    var selectedPosition: Int = -1
    @JvmField
    var lockedHidden: Boolean = false

    inner class SubjectViewHolder(val binding: ItemSubjectBinding) : BaseViewHolder<Subject>(binding) {

        override fun bind(model: Subject) {
            with(binding) {
                subjectName.text = model.name
                subjectCardBg.setCornerGradientBackground(
                    parseColor(model.bgColorTop, R.color.colorPrimary),
                    parseColor(model.bgColorBottom, R.color.colorPrimary)
                )
                // Both branches set a colour because holders are reused, so a card that was
                // highlighted before must be reset.
                if (absoluteAdapterPosition == selectedPosition && highlighted) {
                    cardOverlay.setBackgroundColor(context.getColor(R.color.grey30))
                } else {
                    cardOverlay.setBackgroundColor(context.getColor(android.R.color.transparent))
                }
                categoryImage.loadImageWithPlaceholder(model.icon, R.drawable.placeholder_section)
                imageViewPremiumSubject.visibility = View.GONE
                // The position is read inside the listener, so it stays correct after items move
                // without a rebind.
                card.setOnClickListener { onSubjectClick?.invoke(absoluteAdapterPosition, model) }
            }
        }
    }

    /**
     * Same as the regular holder, except that the premium badge is made visible.
     */
    inner class PremiumSubjectViewHolder(val binding: ItemSubjectBinding) : BaseViewHolder<Subject>(binding) {

        override fun bind(model: Subject) {
            with(binding) {
                subjectName.text = model.name
                subjectCardBg.setCornerGradientBackground(
                    parseColor(model.bgColorTop, R.color.colorPrimary),
                    parseColor(model.bgColorBottom, R.color.colorPrimary)
                )
                if (absoluteAdapterPosition == selectedPosition && highlighted) {
                    cardOverlay.setBackgroundColor(context.getColor(R.color.grey30))
                } else {
                    cardOverlay.setBackgroundColor(context.getColor(android.R.color.transparent))
                }
                categoryImage.loadImageWithPlaceholder(model.icon, R.drawable.placeholder_section)
                imageViewPremiumSubject.visibility = View.VISIBLE
                card.setOnClickListener { onSubjectClick?.invoke(absoluteAdapterPosition, model) }
            }
        }
    }

    /**
     * Replaces the subject icon with a grey lock on a white oval, and a click runs onRetry instead
     * of onSubjectClick.
     */
    inner class LockedSubjectViewHolder(val binding: ItemSubjectBinding) : BaseViewHolder<Subject>(binding) {

        override fun bind(model: Subject) {
            with(binding) {
                subjectName.text = model.name
                subjectCardBg.setCornerGradientBackground(
                    parseColor(model.bgColorTop, R.color.colorPrimary),
                    parseColor(model.bgColorBottom, R.color.colorPrimary)
                )
                if (absoluteAdapterPosition == selectedPosition && highlighted) {
                    cardOverlay.setBackgroundColor(context.getColor(R.color.grey30))
                } else {
                    cardOverlay.setBackgroundColor(context.getColor(android.R.color.transparent))
                }
                categoryImage.setBackgroundResource(R.drawable.ic_oval_white)
                categoryImage.setImageDrawable(context.getDrawable(R.drawable.ic_lock_grey))
                // 20 dp converted to pixels, so the lock icon is inset from the oval's edge.
                categoryImage.setPadding(20.systemDpToPx())
                card.setOnClickListener { onRetry?.invoke() }
            }
        }
    }

    // Pinned subjects go first; within each group premium subjects come before the rest
    override fun setItems(items: List<Subject>) {
        // sortedWith is stable, so subjects with the same premium flag keep their input order. For
        // example, [A pinned regular, B premium, C pinned premium] sorts to [B, C, A], and the two
        // passes below produce [C, A, B].
        val sorted = items.sortedWith(PremiumFirstComparator())
        val result = mutableListOf<Subject>()
        for (it in sorted) {
            if (it.isPinned)
                result.add(it)
        }
        for (it in sorted) {
            if (!it.isPinned)
                result.add(it)
        }
        super.setItems(result)
    }

    // View types: 0 - regular subject, 1 - locked subject, 2 - subject with the premium badge
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // The order of checks matters. An available subject is always type 2, even when
            // lockedHidden is set. Otherwise a trial gives 2, an accessible subject gives 0, and
            // anything else is locked.
            userSubscriptionLevelInteractor.isSubjectAvailable(item) -> 2
            lockedHidden -> 0
            userSubscriptionLevelInteractor.hasActiveTrialForSubject(item) -> 2
            userSubscriptionLevelInteractor.isSubjectAccessible(item) -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Subject> {
        // Type 1 and any unexpected type both fall through to the locked holder.
        return when (viewType) {
            0 -> SubjectViewHolder(
                ItemSubjectBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            2 -> PremiumSubjectViewHolder(
                ItemSubjectBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            else -> LockedSubjectViewHolder(
                ItemSubjectBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
    }

    private class PremiumFirstComparator : Comparator<Subject> {
        override fun compare(obj1: Subject, obj2: Subject): Int {
            // The arguments are swapped so that true sorts before false, since false is the
            // smaller Boolean.
            return compareValues(obj2.isPremiumSubject, obj1.isPremiumSubject)
        }
    }
}
