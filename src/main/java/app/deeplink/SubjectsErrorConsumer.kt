/*
 * Logs whether the subjects request (type 0) or the trainers request (any other type) failed, then
 * calls failInternal on the engine in both branches; the error value is never read.
 */
package app.deeplink

import app.logging.AppLog
import io.reactivex.functions.Consumer

class SubjectsErrorConsumer(val presenter: DeepLinkEngine, val callbackType: Int) : Consumer<Any>
{
    override fun accept(o: Any?) {
        // callbackType 0: subjects request failed, otherwise: trainers request failed
        when (callbackType) {
            0 -> {
                AppLog.error("DeepLinkEngineError: Error while get subjects")
                presenter.failInternal()
            }
            else -> {
                AppLog.error("DeepLinkEngineError: Error while get trainers")
                presenter.failInternal()
            }
        }
    }
}
