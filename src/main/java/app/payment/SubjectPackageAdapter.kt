/*
 * Lists subject packages with single selection. Models with an existing, enabled intro offer use
 * the intro layout; all others use the default layout. selectedPosition is the shared state:
 * clicks, clearSelection and setSelected write it and then call notifyDataSetChanged. Each
 * holder's bind compares its own position with it to choose the stroked, flat selected style or
 * the elevated unselected one. onModelSelected gets the model on every click and on setSelected
 * when updateListener is true.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ru.ixviza.androidapp.R
import binding.ItemSubjectPackageBinding
import ru.ixviza.androidapp.databinding.ItemSubjectPackageIntroBinding
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel
import ui.recycler.BaseListAdapter

class SubjectPackageAdapter : BaseListAdapter<SelectSubjectPackageModel, BaseListAdapter.BaseViewHolder<SelectSubjectPackageModel>>() {

    /**
     * NO_POSITION is -1, which matches no row, so nothing starts out selected.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * When null, selection only changes styling.
     */
    var onModelSelected: ((SelectSubjectPackageModel) -> Unit)? = null

    /** Leaves no row selected. */
    fun clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    /** Selects the row at position; with updateListener the listener gets its model, as a click does. */
    fun setSelected(position: Int, updateListener: Boolean) {
        selectedPosition = position
        if (updateListener) {
            // position must be a valid index into items here, or the lookup throws.
            onModelSelected?.invoke(items[position])
        }
        // A full refresh is needed because both the old and the new selected rows must rebind, and
        // the old index is already overwritten.
        notifyDataSetChanged()
    }

    inner class SubjectPackageViewHolder(private val binding: ItemSubjectPackageBinding) :
        BaseListAdapter.BaseViewHolder<SelectSubjectPackageModel>(binding) {

        override fun bind(model: SelectSubjectPackageModel) {
            // Selection is decided only at bind time, so a change shows after the adapter rebinds
            // the row.
            if (absoluteAdapterPosition == selectedPosition) {
                binding.subjectsPackageCardView.applySelectedStyle()
            } else {
                binding.subjectsPackageCardView.applyUnselectedStyle()
            }
            // The badge shows only when a promo exists and is enabled. Both other cases hide it
            // explicitly, so a recycled row can't keep a stale badge.
            model.productPromo.let {
                if (it != null) {
                    if (it.enabled) {
                        binding.discountCardView.isVisible = true
                        binding.discountTextView.text = it.text
                    } else {
                        binding.discountCardView.isVisible = false
                    }
                } else {
                    binding.discountCardView.isVisible = false
                }
            }
            binding.subjectsPackageTextView.text = model.name
            binding.priceTextView.text = model.price
            binding.pricePerMonthTextView.text = model.pricePerMonth
            // A new listener is made on each bind so it carries this row's current model.
            binding.root.setOnClickListener(
                PackageClickListener(this@SubjectPackageAdapter, this, model)
            )
        }

    }

    inner class IntroPackageViewHolder(private val binding: ItemSubjectPackageIntroBinding) :
        BaseListAdapter.BaseViewHolder<SelectSubjectPackageModel>(binding) {

        override fun bind(model: SelectSubjectPackageModel) {
            if (absoluteAdapterPosition == selectedPosition) {
                binding.introSubjectPackageCardView.applySelectedStyle()
            } else {
                binding.introSubjectPackageCardView.applyUnselectedStyle()
            }
            binding.subjectPackageTextView.text = model.name
            // A null intro price shows as empty text.
            binding.introPriceTextView.text = model.introductoryPrice.orEmpty()
            // The regular price is formatted into the price_after_intro_placeholder string.
            binding.generalPriceTextView.text = String.format(
                context.getString(R.string.price_after_intro_placeholder),
                model.price
            )
            binding.introDiscountTextView.text = model.introductoryDiscount
            binding.root.setOnClickListener(
                ItemClickListener(this@SubjectPackageAdapter, this, model, 0)
            )
        }

    }

    /**
     * For example, a model with an intro offer that is disabled gets VIEW_TYPE_DEFAULT and the
     * plain layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].isIntroOfferExists() && items[position].isIntroOfferEnabled)
            VIEW_TYPE_INTRO_PACKAGE
        else
            VIEW_TYPE_DEFAULT

    /**
     * Unknown view types fall back to the default holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter.BaseViewHolder<SelectSubjectPackageModel> =
        when (viewType) {
            VIEW_TYPE_DEFAULT -> SubjectPackageViewHolder(
                ItemSubjectPackageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_INTRO_PACKAGE -> IntroPackageViewHolder(
                ItemSubjectPackageIntroBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> SubjectPackageViewHolder(
                ItemSubjectPackageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    private fun MaterialCardView.applySelectedStyle() {
        strokeColor = ContextCompat.getColor(context, R.color.active_color)
        // The stroke width is set directly in pixels, so it doesn't scale with screen density.
        strokeWidth = 5
        cardElevation = resources.getDimension(R.dimen.unelevation)
        maxCardElevation = resources.getDimension(R.dimen.unelevation)
    }

    private fun MaterialCardView.applyUnselectedStyle() {
        // The stroke color is left as is; a width of 0 hides the stroke.
        strokeWidth = 0
        cardElevation = resources.getDimension(R.dimen.elevation)
        maxCardElevation = resources.getDimension(R.dimen.elevation)
    }

    companion object {
        /**
         * Only these two values are returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val VIEW_TYPE_DEFAULT = 0
        private const val VIEW_TYPE_INTRO_PACKAGE = 1
    }

}
