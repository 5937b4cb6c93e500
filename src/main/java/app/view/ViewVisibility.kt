/*
 * Extensions that switch a view between VISIBLE and GONE; visible and gone simply call show and
 * hide.
 */
package app.view

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE): it takes no space while hidden. */
fun View.hide() {
    visibility = View.GONE
}

/** Same as [show], under the name the screens use with [gone]. */
fun View.visible() = show()

/** Same as [hide], under the name the screens use with [visible]. */
fun View.gone() = hide()
