/*
 * Context extension helpers that convert dp to pixels, build an outlined white background, inflate
 * view bindings, resolve colors, dimensions and drawables through ContextCompat, and open a URL in
 * a viewing activity. outlinedBackground relies on dpToPx for its stroke width.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import kotlin.math.ceil

import ru.ixviza.androidapp.R

// White rounded rectangle with a 2dp stroke of the given color
fun Context.outlinedBackground(@ColorRes strokeColorRes: Int): GradientDrawable {
    // A 2dp stroke on a screen of density 2.75 gives ceil(5.5) = 6 px.
    val strokeWidth = dpToPx(2)
    val drawable = GradientDrawable()
    drawable.setCornerRadius(resources.getDimension(R.dimen.corner_radius))
    drawable.setColor(ContextCompat.getColor(this, android.R.color.white))
    drawable.setShape(GradientDrawable.RECTANGLE)
    drawable.setStroke(strokeWidth, ContextCompat.getColor(this, strokeColorRes))
    return drawable
}

/**
 * Rounds up, so 3dp at density 1.5 gives ceil(4.5) = 5 px.
 */
fun Context.dpToPx(value: Number): Int {
    var px = 0
    // Only an Int zero takes this shortcut; a Double 0.0 goes through the math and still yields 0.
    if (value != 0) {
        val density = resources.displayMetrics.density.toDouble()
        px = ceil(value.toDouble() * density).toInt()
    }
    return px
}

fun <VB : ViewBinding> Context.inflateBinding(bindingInflater: (LayoutInflater) -> VB): VB =
    bindingInflater.invoke(LayoutInflater.from(this))

@ColorInt fun Context.getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
/**
 * A null context yields 0 instead of throwing.
 */
fun Context?.getDimensionPixelSize(@DimenRes dimenRes: Int): Int = this?.resources?.getDimensionPixelSize(dimenRes) ?: 0
/**
 * Uses the system display metrics rather than a context, and truncates: 3 at density 1.5 gives 4.
 */
fun Int.systemDpToPx(): Int = (this.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
fun Context.getDrawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)


/**
 * startActivity throws ActivityNotFoundException when no app handles the URI; nothing here catches
 * it.
 */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
