/*
 * Wraps any object as a key; b returns that same object.
 */
package app.tasks2

/**
 * The key of one list in [r3_2]; [b] is the identity whose text names the list.
 */
class h0_2(private val id: Any) {

    fun b(): Any = id
}
