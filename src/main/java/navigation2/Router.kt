/*
 * Turns exit, back and backTo into commands and passes them to execute, which checks the queue's
 * navigator on every call: if one is set, the commands go straight to it; if not, they are stored.
 */
package navigation2

/**
 * Sends commands to the navigator that [commandQueue] holds; while no navigator is set (the screen
 * is paused), they wait in the queue and are applied when the next one is set.
 */
open class Router(@JvmField val commandQueue: CommandQueue = CommandQueue()) : Screen {

    /** Leaves the current screen. */
    fun exit() = execute(Back())

    /** Same as [exit]: the previous screen comes back. */
    fun back() = exit()

    /** Returns to the first screen of the stack. */
    fun backTo() = execute(BackTo())

    protected fun execute(vararg commands: NavCommand) {
        val navigator = commandQueue.navigator
        if (navigator != null) {
            navigator.applyCommands(commands)
        } else {
            // The whole vararg array is one pending entry, so a call's commands stay together.
            commandQueue.pending.add(commands)
        }
    }
}
