/*
 * Stateless command: any two instances are equal and share hash code 1, so instances are
 * interchangeable.
 */
package navigation2

/**
 * Leaves the current screen: pops one back stack entry, or closes the activity when none is left.
 */
class Back : NavCommand {
    override fun equals(other: Any?): Boolean = other is Back

    override fun hashCode(): Int = 1

    override fun toString(): String = "Back"
}
