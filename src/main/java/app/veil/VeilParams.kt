/*
 * Holds the look of a veiled placeholder row: colours, alphas, dropoff, corner radius, drawable
 * and visibility flags. VeilViewHolder receives it as bound data and applies it.
 */
package app.veil

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.facebook.shimmer.Shimmer

/**
 * Every default is zero, false or null, so callers set each value they need.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class VeilParams(
    @ColorInt val baseColor: Int = 0,
    @ColorInt val highlightColor: Int = 0,
    val drawable: Drawable? = null,
    val radius: Float = 0f,
    val baseAlpha: Float = 0f,
    val highlightAlpha: Float = 0f,
    val dropOff: Float = 0f,
    val shimmerEnable: Boolean = false,
    val shimmer: Shimmer? = null,
    val defaultChildVisible: Boolean = false
)
