/*
 * A navigation command with no data; all Forward instances are equal and share the class's hash
 * code.
 */
package navigation2

class Forward : NavCommand {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Forward) return false
		return true
	}

	override fun hashCode(): Int = javaClass.hashCode()

	override fun toString(): String = "Forward(screen=null)"
}
