/*
 * Declares one untyped list-to-list mapping and leaves the element types to implementers.
 */
package app.mapping

/** Maps a list of server responses to the app's models (MultiCallback apply 1). */
interface ResponseMapper {
    fun map(items: List<*>): List<*>
}
