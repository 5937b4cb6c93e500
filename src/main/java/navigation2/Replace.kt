/*
 * A navigation command with no payload; any two Replace objects are equal and hash through the
 * KClass.
 */
package navigation2

class Replace : NavCommand {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Replace) return false
		return true
	}

	override fun hashCode(): Int = Replace::class.hashCode()

	override fun toString(): String = "Replace(screen=null)"
}
