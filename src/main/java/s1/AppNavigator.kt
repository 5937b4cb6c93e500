/*
 * applyCommands flushes pending transactions, then applies each command in array order; only Back
 * and BackTo change anything, both by popping the support fragment manager's back stack.
 */
package s1

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import navigation2.Back
import navigation2.BackTo
import navigation2.NavCommand
import navigation2.Navigator

/**
 * Applies router commands to the activity's back stack; [containerId] is the container the screens
 * live in. Set on the holder only while the activity is resumed, so every transaction runs on a
 * resumed activity.
 */
class AppNavigator(
    private val activity: FragmentActivity,
    val containerId: Int
) : Navigator {

    /**
     * Read through the activity on each access rather than kept in a field.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    override fun applyCommands(commands: Array<out NavCommand>) {
        // Makes backStackEntryCount include transactions committed before these commands, so Back
        // sees the real stack depth.
        fragmentManager.executePendingTransactions()
        commands.forEach(::applyCommand)
    }

    private fun applyCommand(command: NavCommand) {
        when (command) {
            is Back -> if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                // With nothing left to pop, Back leaves the screen by finishing the activity.
                activity.finish()
            }
            // A BackTo without a screen goes back to the root: every entry above it is popped.
            is BackTo -> fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Forward and Replace name no screen, so the container keeps what it shows.
            else -> Unit
        }
    }
}
