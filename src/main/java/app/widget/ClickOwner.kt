/*
 * Declares the one callback an owner implements to receive a handed-over click.
 */
package app.widget

/** A clickable owner that DelegatingClickListener's default branch hands the click to. */
interface ClickOwner {
    fun callback()
}
