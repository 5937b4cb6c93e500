/*
 * Renders subscription periods as selectable cards, using an intro layout for items with an
 * enabled intro offer and a regular layout otherwise. Both holders style their card from
 * selectedPosition and build the price label from the period_price_from format through
 * buildPriceSpan. They pass a tapped item to onPeriodSelected. Selection never changes here: the
 * caller sets selectedPosition, and a card's stroke follows it only when that row binds again.
 */
package app.payment.period

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.ItemSubjectPeriodIntroBinding
import binding.ItemSubjectPeriodBinding
import com.google.android.material.card.MaterialCardView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ui.recycler.BaseListAdapter
import ui.recycler.BaseListAdapter.BaseViewHolder

class SubjectPeriodAdapter : BaseListAdapter<SelectPeriodModel, BaseViewHolder<SelectPeriodModel>>() {

    /**
     * Adapter position of the highlighted card; NO_POSITION highlights none. It is compared with
     * absoluteAdapterPosition only during bind.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Receives the tapped item, and taps do nothing while it is null. The click lambdas read it at
     * tap time, so already bound rows see a later assignment.
     */
    var onPeriodSelected: ((SelectPeriodModel) -> Unit)? = null

    companion object {
        const val TYPE_REGULAR = 0
        const val TYPE_INTRO = 1
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Both checks are needed: an intro offer that exists but is disabled falls back to the
        // regular layout.
        return if (item.isIntroOfferExists() && item.isIntroOfferEnabled) {
            TYPE_INTRO
        } else {
            TYPE_REGULAR
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SelectPeriodModel> {
        // viewType comes from getItemViewType, so the intro holder is created only for TYPE_INTRO.
        return when (viewType) {
            TYPE_REGULAR -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSubjectPeriodBinding.inflate(inflater, parent, false)
                SubjectPeriodViewHolder(binding)
            }
            TYPE_INTRO -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSubjectPeriodIntroBinding.inflate(inflater, parent, false)
                IntroSubjectPeriodViewHolder(binding)
            }
            else -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSubjectPeriodBinding.inflate(inflater, parent, false)
                SubjectPeriodViewHolder(binding)
            }
        }
    }

    private fun applySelectedStyle(view: MaterialCardView) {
        view.strokeColor = ContextCompat.getColor(view.context, R.color.active_color)
        // The default style resets the width to zero, so a recycled card does not keep the
        // highlight.
        view.strokeWidth = 5
        view.cardElevation = view.resources.getDimension(R.dimen.unelevation)
        view.maxCardElevation = view.resources.getDimension(R.dimen.unelevation)
    }

    /**
     * Leaves strokeColor unchanged, since a zero width already hides the stroke.
     */
    private fun applyDefaultStyle(view: MaterialCardView) {
        view.strokeWidth = 0
        view.cardElevation = view.resources.getDimension(R.dimen.elevation)
        view.maxCardElevation = view.resources.getDimension(R.dimen.elevation)
    }

    private fun View.buildPriceSpan(data: String): SpannableString {
        // The first three characters get the small size and the rest is bold; for "abc 490", "abc"
        // is small and " 490" bold. A string shorter than three characters makes setSpan throw.
        val firstPart = 3
        val spannable = SpannableString(data)

        val fontSize = resources.getDimensionPixelSize(R.dimen.text_small_size)
        spannable.setSpan(AbsoluteSizeSpan(fontSize), 0, firstPart, 0)
        spannable.setSpan(StyleSpan(Typeface.BOLD), firstPart, data.length, 0)

        return spannable
    }

    inner class SubjectPeriodViewHolder internal constructor(
            private val binding: ItemSubjectPeriodBinding
    ) : BaseViewHolder<SelectPeriodModel>(binding) {

        override fun bind(data: SelectPeriodModel) {
            // The row is judged by its position at bind time, so moving the selection needs both
            // the old and the new row rebound.
            if (absoluteAdapterPosition == selectedPosition) {
                applySelectedStyle(binding.subjectPeriodCardView)
            } else {
                applyDefaultStyle(binding.subjectPeriodCardView)
            }

            binding.subjectPeriodTextView.text = data.name

            // Strikes through the whole old price; an empty string gets a zero-length span.
            val oldPrice = SpannableString(data.oldPrice)
            oldPrice.setSpan(
                    StrikethroughSpan(),
                    0,
                    data.oldPrice.length,
                    0
            )
            binding.oldPriceTextView.text = oldPrice

            val periodPrice = binding.root.context.getString(R.string.period_price_from)
            // data.price fills the resource pattern, and buildPriceSpan then bolds everything
            // after the third character.
            val price: String = java.lang.String.format(periodPrice, data.price)
            val spannable = itemView.buildPriceSpan(price)
            binding.priceTextView.text = spannable

            // Plain string equality decides: equal price texts mean no discount, so the old price
            // is hidden.
            if (data.price == data.oldPrice) {
                binding.oldPriceTextView.visibility = View.GONE
            } else {
                binding.oldPriceTextView.visibility = View.VISIBLE
            }

            val promo = data.productPromo
            // The badge shows only for a non-null, enabled promo. Its text is set only in that
            // case, so a hidden badge may keep a recycled row's earlier text.
            val visible = promo != null && promo.enabled
            binding.discountCardView.visibility = if (visible) View.VISIBLE else View.GONE

            promo?.takeIf { it.enabled }?.let {
                binding.discountTextView.text = it.text
            }

            // A new listener is set on every bind, so a recycled row reports its current item.
            binding.root.setOnClickListener {
                onPeriodSelected?.invoke(data)
            }
        }
    }

    inner class IntroSubjectPeriodViewHolder internal constructor(
            private val binding: ItemSubjectPeriodIntroBinding
    ) : BaseViewHolder<SelectPeriodModel>(binding) {

        override fun bind(data: SelectPeriodModel) {
            // Same selection styling as the regular holder, applied to the intro card.
            if (absoluteAdapterPosition == selectedPosition) {
                applySelectedStyle(binding.introSubjectsPeriodCardView)
            } else {
                applyDefaultStyle(binding.introSubjectsPeriodCardView)
            }

            binding.periodTextView.text = data.name

            val periodPrice = binding.root.context.getString(R.string.period_price_from)
            val introPriceLabel: String = java.lang.String.format(
                    periodPrice,
                    data.introductoryPrice.orEmpty()
            )
            val spannable = itemView.buildPriceSpan(introPriceLabel)
            binding.introPriceTextView.text = spannable

            val generalPriceFormat = binding.root.context.getString(
                    R.string.period_intro_general_price_from
            )
            // The full price goes into a separate general-price pattern, shown next to the intro
            // price.
            val introTitle = java.lang.String.format(
                    generalPriceFormat,
                    data.price
            )
            binding.generalPriceTextView.text = introTitle
            // Shown as given, with no visibility toggle, unlike the regular holder's promo badge.
            binding.introDiscountTextView.text = data.introductoryDiscount

            binding.root.setOnClickListener {
                onPeriodSelected?.invoke(data)
            }
        }
    }
}
