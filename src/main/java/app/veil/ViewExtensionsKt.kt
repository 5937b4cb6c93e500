/*
 * Adds an invisible() extension that hides a view while it keeps its layout space.
 */
package app.veil

import android.view.View

fun View.invisible() {
    visibility = View.INVISIBLE
}
