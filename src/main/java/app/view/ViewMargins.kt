/*
 * Converts a dp margin with systemDpToPx and applies it to all four sides of the view's margin
 * params.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import app.util2.systemDpToPx

/**
 * Sets the same margin on all four sides. The margin is in dp and converted to px; this throws if
 * layoutParams are not MarginLayoutParams.
 */
fun View.setMargins(margin: Int) {
    val px = margin.systemDpToPx()
    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(px, px, px, px)
    // Editing the params object in place does not relayout the view; requestLayout makes the new
    // margins take effect.
    requestLayout()
}
