/*
 * Routes one emitted value to a handler chosen by flag. Each branch casts appClass, data and the
 * value to the types it expects, so a mismatch throws ClassCastException.
 */
package app.diagnostic.callbacks

import app.logging.AppLog
import app.rate.presenters.FeedbackTextConsumer
import app.task.presenters.TaskAnswerAction
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.learning.AnswerModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter

class DispatchingConsumer(private val appClass: Any, private val data: Any, private val flag: Int) : Consumer<Any> {

    override fun accept(it: Any) {
        when(flag){
            // Flag 0 expects a click event (Unit) and passes the Diagnostic to the adapter's
            // onItemClick; if onItemClick is null, nothing happens.
            0 -> {it as Unit
                (appClass as DiagnosticListAdapter).onItemClick?.invoke(data as Diagnostic)
            }
            1 -> {it as Throwable
                AppLog.rootTree.debug(it)
                with(appClass as FeedbackPresenter){
                    handleError(it, positiveButtonAction = FeedbackTextConsumer(this, data as String))
                }
            }
            else -> {it as Throwable
                with(appClass as TaskPresenter){
                    handleError(it, TaskAnswerAction(this, data as AnswerModel))
                }
            }
        }
    }
}
