/*
 * A navigation command that carries no data: every BackTo equals every other, and all hash to 0.
 */
package navigation2

class BackTo : NavCommand {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BackTo) return false
		return true
	}

	override fun hashCode(): Int = 0

	override fun toString(): String = "BackTo(screen=null)"
}
