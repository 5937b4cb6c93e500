/*
 * Logs which request failed according to callbackType, then calls failInternal on the engine in
 * both branches; the received error object is never read.
 */
package app.deeplink

import app.logging.AppLog
import io.reactivex.functions.Consumer

class DiagnosticsErrorConsumer(val presenter: DeepLinkEngine, val callbackType: Int) : Consumer<Any>
{
    override fun accept(o: Any?) {
        // callbackType 0: diagnostics request failed, otherwise: subjects request failed
        when (callbackType) {
            0 -> {
                AppLog.error("DeepLinkEngineError: Error while get diagnostics")
                presenter.failInternal()
            }
            else -> {
                AppLog.error("DeepLinkEngineError: Error while get subjects")
                presenter.failInternal()
            }
        }
    }
}
