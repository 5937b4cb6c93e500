/*
 * Binds VeilParams to a row whose view may be a VeilLayout. On the first bind of such a layout,
 * when layout is still -1, it sets the layout resource, builds a shimmer from the params, copies
 * the radius, drawable and flags, then veils. Later binds only veil and restart the shimmer. Data
 * of any other type, and views that aren't VeilLayouts, are left untouched.
 */
package app.veil

import android.view.View
import baseadapter.BaseViewHolder
import com.facebook.shimmer.Shimmer
import com.skydoves.androidveil.VeilLayout

/**
 * A view holder that initializes veil-layout parameters for its item view
 * upon data binding if this item view is a veil layout
 */
class VeilViewHolder(
    view: View,
    val layoutRes: Int,
    val itemClickListener: VeilItemClickListener?
) : BaseViewHolder(view) {
    /**
     * Set on each VeilParams bind, and ShimmerConfigBlock reads it, so a bind must come before the
     * block runs.
     */
    internal lateinit var veilParams: VeilParams

    override fun bindData(data: Any) {
        // Any other data returns early and leaves veilParams as it was.
        if (data !is VeilParams) return
        veilParams = data
        when {
            // After this branch sets layout to layoutRes, rebinds of the same view take the second
            // branch.
            itemView is VeilLayout && (itemView as VeilLayout).layout == -1 -> {
                (itemView as VeilLayout).apply {
                    layout = layoutRes
                    // The shimmer is built only here, so later colour changes in veilParams don't
                    // reach a layout that has already been configured.
                    shimmer = with(ShimmerConfigBlock(this@VeilViewHolder)) {
                        val configurator = Shimmer.ColorHighlightBuilder()
                        invoke(configurator)
                        configurator.build()
                    }
                    radius = veilParams.radius
                    drawable = veilParams.drawable
                    shimmerEnable = veilParams.shimmerEnable
                    defaultChildVisible = veilParams.defaultChildVisible
                    veil()
                }
            }
            itemView is VeilLayout -> {
                (itemView as VeilLayout).run {
                    veil()
                    startShimmer()
                }
            }
        }
    }

    /**
     * The listener is called with no arguments, and nothing happens when it is null.
     */
    override fun onClick(v: View?) {
        itemClickListener?.apply {
            adapterPosition
            onItemClick()
        }
    }

    /**
     * Returns false, so a long press is never reported as handled.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
