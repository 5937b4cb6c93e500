/*
 * One callback with no arguments; which item was clicked is not passed.
 */
package app.veil

/**
 * Told when a veiled item is clicked.
 */
interface VeilItemClickListener {
    fun onItemClick()
}
