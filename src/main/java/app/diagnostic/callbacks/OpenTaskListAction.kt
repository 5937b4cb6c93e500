/*
 * Opens the task list of a diagnostic by adding a DiagnosticTaskListFragment, given the
 * diagnostic's uuid and subject as arguments, to the activity's fragment container. As a
 * (Diagnostic) -> Unit it matches the adapter's onItemClick type.
 */
package app.diagnostic.callbacks

import app.belvinor.DiagnosticArgumentsInitializer
import v7.withArguments
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListFragment

class OpenTaskListAction(private val listFragment: DiagnosticListFragment
) : (Diagnostic) -> Unit {
    override fun invoke(diagnostic: Diagnostic) {
        // Diagnostics without tasks open nothing: a taskCount of 0 returns here, while 3 goes on.
        if (diagnostic.taskCount <= DEFAULT_VALUE) return
        listFragment.requireActivity().supportFragmentManager?.let {
            // add keeps the list fragment underneath, and the back stack entry lets Back remove
            // the task list again.
            it.beginTransaction()
                .add(R.id.viewActivityFragmentContainer,
                    DiagnosticTaskListFragment().withArguments(
                        DiagnosticArgumentsInitializer(
                            diagnostic.uuid,
                            diagnostic.subject,
                        )
                    ),
                    DiagnosticTaskListFragment::class.java.name
                )
                .addToBackStack(DiagnosticTaskListFragment::class.java.name)
                .commit()
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
