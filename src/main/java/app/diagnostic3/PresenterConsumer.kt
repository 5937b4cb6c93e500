/*
 * Takes a value from an RxJava stream and updates the task list presenter. Kind 0 only records
 * that data has loaded, and any other kind passes the value on as a loaded test.
 */
package app.diagnostic3

import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskslist.TaskListPresenter

class PresenterConsumer(private val presenter : DiagnosticTaskListPresenter,private val kind : Int) : Consumer<Any?>{
    override fun accept(value : Any?){
        // Kind 0 ignores the value, so a null value is fine here.
        if (kind == 0){
            presenter.dataLoaded = true
        }
        else{
            (presenter as TaskListPresenter<*>).firstLoad = true
            (presenter as TaskListPresenter<*>).onTestLoaded(value as TestModel)
        }
    }
}
