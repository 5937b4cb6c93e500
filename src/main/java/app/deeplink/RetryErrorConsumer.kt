/*
 * Error consumer that ignores both the error and callbackType and always calls failInternal on the
 * engine.
 */
package app.deeplink

import io.reactivex.functions.Consumer

class RetryErrorConsumer(val presenter: DeepLinkEngine, val callbackType: Int) : Consumer<Any>
{
    override fun accept(o: Any?) {
        presenter.failInternal()
    }
}
