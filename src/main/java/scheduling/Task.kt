/*
 * Subclasses supply only runOnce; name doubles as toString, so a task prints as its name.
 * cancelable defaults to true, and JvmOverloads adds a Java constructor taking only the name.
 */
package scheduling

/**
 * A named unit of work for a task queue: [runOnce] does one run and returns the delay in
 * nanoseconds before the next one, or -1 when the task is done. [cancelable] says whether the
 * queue may drop it when cancelled.
 */
abstract class Task @JvmOverloads constructor(
    val name: String,
    val cancelable: Boolean = true,
) {
    abstract fun runOnce(): Long

    override fun toString(): String = name
}
