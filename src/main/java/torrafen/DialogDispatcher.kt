/*
 * Contract only: callers pass each dialog together with its activity and leave the ordering to
 * implementations.
 */
package torrafen

import androidx.fragment.app.FragmentActivity
import app.binding.BaseDialogFragment

/**
 * Queue of dialogs for one activity: a dialog is shown once those queued before it are dismissed.
 */
interface DialogDispatcher {
    fun enqueue(activity: FragmentActivity, type: BaseDialogFragment)
}
