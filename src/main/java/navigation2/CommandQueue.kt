/*
 * Stores the active navigator and, when one is set, replays queued command batches oldest first;
 * detach leaves the queue untouched.
 */
package navigation2

import android.os.Handler
import android.os.Looper
import s1.AppNavigator

class CommandQueue : NavigatorHolder {
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    @JvmField
    var navigator: Navigator? = null
    @JvmField
    val pending = ArrayList<Array<out NavCommand>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        // When batches are queued, a navigator that is not an AppNavigator fails this cast.
        pending.forEach { (navigator as AppNavigator).applyCommands(it) }
        pending.clear()
    }

    override fun detach() {
        navigator = null
    }
}
