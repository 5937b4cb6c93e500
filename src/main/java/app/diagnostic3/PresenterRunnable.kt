/*
 * Runs one of two presenter actions chosen by kind. Kind 0 marks the diagnostic task list data as
 * not loaded, and any other kind tells the task view its action completed. The presenter must
 * match the kind, or the cast throws.
 */
package app.diagnostic3

import io.reactivex.functions.Action
import functions.ActionRunnable
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter

class PresenterRunnable(private val presenter : BaseMvpPresenter<*>,private val kind : Int) : ActionRunnable{
    override fun run(){
        if (kind == 0){
            (presenter as DiagnosticTaskListPresenter).dataLoaded = false
        }
        else{
            (presenter as TaskPresenter).getViewState().onActionCompleted()
        }
    }
}
