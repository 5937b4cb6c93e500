package app.deeplink

import reactive.Consumer

class RetryErrorConsumer(val presenter: DeepLinkPresenter, val callbackType: Int) : Consumer<Any>
{
    /**
     * Any error fails the link; callbackType and the value are ignored.
     */
    override fun accept(o: Any?) {
        presenter.failInternal()
    }
}
