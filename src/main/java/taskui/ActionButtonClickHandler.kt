/*
 * A (View) -> Unit click listener that ignores the clicked view and forwards to the fragment's
 * action-button handling.
 */
package taskui

import android.view.View
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment

/** The task's action button (answer, next, finish): the fragment acts on its controller's state. */
class ActionButtonClickHandler(private val fragment: TaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onActionButtonClick()
    }
}
