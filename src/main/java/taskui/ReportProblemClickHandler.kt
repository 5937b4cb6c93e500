/*
 * Click listener that ignores the clicked view and calls the fragment's notifyParentOnSolution for
 * the report-problem button.
 */
package taskui

import android.view.View
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment

/** The report-problem button of a task: the container opens its need-help sheet for the task. */
class ReportProblemClickHandler(private val fragment: TaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.notifyParentOnSolution()
    }
}
