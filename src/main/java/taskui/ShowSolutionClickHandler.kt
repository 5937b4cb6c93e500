/*
 * Click listener that ignores the clicked view and hands the show-solution tap to the fragment's
 * onTaskSolved.
 */
package taskui

import android.view.View
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment

/** The show-solution button: the answer counts as viewed and the solution opens. */
class ShowSolutionClickHandler(private val fragment: TaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onTaskSolved()
    }
}
