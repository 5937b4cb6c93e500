package app.veil

import com.facebook.shimmer.Shimmer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Applies the holder's veil params to a shimmer builder.
 */
class ShimmerConfigBlock(
    private val holder: VeilViewHolder
) : Lambda(1), Function1<Shimmer.ColorHighlightBuilder, Unit> {

    /**
     * Reads holder.veilParams, so it must run only after bindData has assigned them.
     */
    override fun invoke(configurator: Shimmer.ColorHighlightBuilder) {
        configurator.h(holder.veilParams.highlightColor)
        configurator.d(holder.veilParams.highlightAlpha)
        configurator.a.d = holder.veilParams.baseColor
        configurator.g(holder.veilParams.baseAlpha)
        configurator.f(holder.veilParams.dropOff)
    }
}
