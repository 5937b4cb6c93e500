/*
 * Copies the holder's highlight and base colours, their alphas and the dropoff from veilParams
 * into a Shimmer.ColorHighlightBuilder; the caller creates the builder, invokes this block, then
 * builds the shimmer.
 */
package app.veil

import com.facebook.shimmer.Shimmer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Applies the holder's veil params to a shimmer builder.
 */
class ShimmerConfigBlock(
    private val holder: VeilViewHolder
) : Lambda<Unit>(1), Function1<Shimmer.ColorHighlightBuilder, Unit> {

    /**
     * veilParams is lateinit, so invoking this before the holder has bound a VeilParams throws.
     */
    override fun invoke(configurator: Shimmer.ColorHighlightBuilder) {
        configurator.setHighlightColor(holder.veilParams.highlightColor)
        configurator.setHighlightAlpha(holder.veilParams.highlightAlpha)
        configurator.setBaseColor(holder.veilParams.baseColor)
        configurator.setBaseAlpha(holder.veilParams.baseAlpha)
        configurator.setDropoff(holder.veilParams.dropOff)
    }
}
