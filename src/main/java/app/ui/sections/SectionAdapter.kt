/*
 * Lists the sections of subject and asks the injected subscription interactor, row by row, whether
 * each section is open. Open rows show name and icon and pass the Section to
 * sectionSelectListener. Locked rows reuse the same layout but show a grey oval with a lock icon,
 * and they call lockedClickListener without arguments. Every item must be a Section, since each
 * lookup casts it.
 */
package app.ui.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import app.util2.systemDpToPx
import app.view.loadImageWithPlaceholder
import binding.ItemSectionBinding
import holder.AppComponentHolder
import app.subscription.UserSubscriptionLevelInteractor
import javax.inject.Inject
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ui.recycler.BaseListAdapter

class SectionAdapter : BaseListAdapter<Any, BaseListAdapter.BaseViewHolder<Any>>() {
    companion object {
        const val viewType = 0
    }

    init {
        // Injection runs in init, before any row is bound; the lateinit interactor would throw if
        // getItemViewType ran without it.
        AppComponentHolder.appComponent.inject(this)
    }

    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    var subject: Subject? = null
    var sectionSelectListener: ((Section) -> Unit)? = null
    var lockedClickListener: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int =
        if (userSubscriptionLevelInteractor.isSectionAvailable(subject, items[position] as Section)) viewType else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter.BaseViewHolder<Any> {
        // The parameter viewType shadows the companion constant, so the constant is reached
        // through Companion.
        val holder = if (viewType == Companion.viewType) {
            SectionViewHolder(ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else {
            LockedSectionViewHolder(ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
        return holder
    }

    inner class SectionViewHolder(val binding: ItemSectionBinding) :
        BaseListAdapter.BaseViewHolder<Any>(binding) {

        override fun bind(model: Any) {
            val section = model as Section
            binding.sectionName.text = section.name
            binding.categoryImage.loadImageWithPlaceholder(section.icon, R.drawable.placeholder_section)
            binding.rootCard.setOnClickListener {
                sectionSelectListener?.invoke(section)
            }
        }
    }

    inner class LockedSectionViewHolder(val binding: ItemSectionBinding) :
        BaseListAdapter.BaseViewHolder<Any>(binding) {
        override fun bind(model: Any) {
            val section = model as Section
            // RecyclerView only reuses holders within one view type, so this grey background and
            // padding never reach open rows, which don't reset them.
            binding.categoryImage.setBackgroundResource(R.drawable.ic_oval_grey)
            val unwrappedDrawable = context.getDrawable(R.drawable.ic_lock_grey)!!
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
            binding.categoryImage.setImageDrawable(wrappedDrawable)
            val padding = 14.systemDpToPx()
            binding.categoryImage.setPadding(padding, padding, padding, padding)
            binding.sectionName.text = section.name
            binding.rootCard.setOnClickListener {
                lockedClickListener?.invoke()
            }
        }
    }
}
