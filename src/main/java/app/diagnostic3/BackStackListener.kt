/*
 * Watches the activity's back stack and acts on the fragment now last in the manager's list. If
 * the task list is back on top, it marks its data as not loaded and reloads the screen. If the
 * container is on top, it hides the task list's loading indicator.
 */
package app.diagnostic3

import androidx.fragment.app.FragmentManager
import app.diagnostic2.DiagnosticContainerFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListFragment

class BackStackListener(private val fragment : DiagnosticTaskListFragment) : FragmentManager.OnBackStackChangedListener{
    override fun onBackStackChanged(){
        // This is null when the fragment has no activity, and the listener then does nothing.
        val fragments = fragment.activity?.supportFragmentManager?.fragments
        if (fragments != null && fragments.isNotEmpty()){
            val last = fragments.last()
            if (last is DiagnosticTaskListFragment){
                PresenterActionRunnable(fragment.presenter, 0).run() // the tasks may have changed on the screens above: loaded again
                fragment.presenter.loadScreen()
            }
            if (last is DiagnosticContainerFragment){
                fragment.showLoading(false)
            }
        }
    }
}
