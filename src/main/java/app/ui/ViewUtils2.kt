/*
 * Sets a view's layout-params width, then requests layout so the new width is applied.
 */
package app.ui

import android.view.View

fun View.setViewWidth(width: Int) {
    val params = layoutParams

    params.width = width

    requestLayout()
}
