/*
 * Queues dialog states and shows them one at a time. enqueue adds a state unless one with the same
 * toString is already queued, and starts showing only when nothing is on screen. The shown state
 * stays at the head of the queue until a dismiss callback from either factory polls it and shows
 * the next one, so the queue and the showing flag are shared with those callbacks.
 */
package torrafen

import androidx.fragment.app.FragmentActivity

import app.binding.BaseDialogFragment
import app.binding.GiftDialogState
import app.binding.PopupContent
import app.logging.AppLog

import java.util.LinkedList

internal class DialogDispatcher2(
    private val popupInteractor: DialogFactory,
    private val bottomSheetInteractor: GiftBottomSheetInteractor
) : DialogDispatcher {

    /**
     * Set true once a dialog is shown and false at the start of each showNext, so an enqueue while
     * a dialog is up only waits in the queue.
     */
    private var showing = false

    private var queue: LinkedList<BaseDialogFragment> = LinkedList()

    override fun enqueue(activity: FragmentActivity, type: BaseDialogFragment) {
        //We don't put two same popups into the queue
        run loop@{
            queue.iterator().forEach {
                // Duplicates are matched by toString, not equals. The head is the dialog on
                // screen, so a state matching it is dropped as well.
                if (it.toString() == type.toString()) {
                    AppLog.info("I don't put two same popups in the queue")
                    return@loop
                }
            }
            queue.offer(type)
        }
        if (!showing) {
            showNext(activity)
        }

    }

    private fun showNext(activity: FragmentActivity) {
        showing = false
        // Peek, not poll: the shown state stays at the head until its dismiss callback polls it,
        // which keeps the duplicate check aware of it.
        val next = queue.peek()
        if (next != null) {
            // Both listeners are replaced on every call; whichever factory built the fragment
            // calls back to drop the head and move on.
            popupInteractor.setOnDismissListener {
                queue.poll()
                showNext(activity)
            }

            bottomSheetInteractor.setDismissCallback {
                queue.poll()
                showNext(activity)
            }
        } else return

        if (next is PopupContent<*>) {
            val fragment = popupInteractor.createDialog(activity, next)
            fragment.show(activity.supportFragmentManager, fragment::class.simpleName)
        } else if (next is GiftDialogState<*>) {
            val fragment = bottomSheetInteractor.createFragment(activity, next)
            fragment.show(activity.supportFragmentManager, fragment::class.simpleName)
        }
        showing = true
    }
}
