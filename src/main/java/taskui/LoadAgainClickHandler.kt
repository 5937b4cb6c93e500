/*
 * Click listener that ignores the clicked view and asks the fragment's presenter to load the task
 * again.
 */
package taskui

import android.view.View
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment

/** The load-again button of a task that failed to load: loads it again. */
class LoadAgainClickHandler(private val fragment: TaskFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.presenter.loadTask()
    }
}
