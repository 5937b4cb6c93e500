/*
 * Interface taking one call's commands as a single array.
 */
package navigation2

/**
 * Applies navigation commands to the screen currently shown; set on a [NavigatorHolder] while the
 * screen is resumed.
 */
interface Navigator {
    fun applyCommands(commands: Array<out NavCommand>)
}
