/*
 * Wraps one of three small jobs as a Callable picked by kind, with target cast to match:
 * completing a task source with a null result, returning the size of a text snapshot's content, or
 * mapping the rate-dialog interaction state to the dialog state to show.
 */
package app.callbacks

import app.rateapp2.RateDialogInteractor
import app.tasks2.TextSource
import com.google.android.gms.tasks.TaskCompletionSource as TaskCallback
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState
import java.util.concurrent.Callable

class CallableDispatcher(val target: Any, val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val b = target as TaskCallback<Any?>
                b.setResult(null)
                return null
            }
            1 -> {
                val b = target as TextSource.Snapshot
                return b.content().size
            }
            else -> {
                val b = target as RateDialogInteractor
                // NOT_INTERACTED, LIKE and DONT_LIKE each map to a display state; NONE throws
                // NoRuleMatchedException and any other state throws RuleEvaluationException.
                return when (b.rateInteractionStateInteractor.getState()) {
                    RateInteractionState.NOT_INTERACTED -> RateDialogDisplayState.DO_YOU_LIKE
                    RateInteractionState.NONE -> throw RateDialogInteractor.NoRuleMatchedException()
                    RateInteractionState.LIKE -> RateDialogDisplayState.RATE
                    RateInteractionState.DONT_LIKE -> RateDialogDisplayState.SEND_FEEDBACK
                    else -> throw RateDialogInteractor.RuleEvaluationException()
                }
            }
        }
    }
}
