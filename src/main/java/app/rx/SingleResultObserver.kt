/*
 * Implements RxJava's disposable Single observer by forwarding each outcome to one of two Consumer
 * callbacks, so callers can dispose it before either one fires.
 */
package app.rx

import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver

/**
 * Hands the value of a Single to resultConsumer, or its error to errorConsumer.
 */
class SingleResultObserver<T : Any>(
    private val resultConsumer: Consumer<in T>,
    private val errorConsumer: Consumer<in Throwable>,
) : DisposableSingleObserver<T>() {
    override fun onSuccess(value: T) = resultConsumer.accept(value)

    override fun onError(error: Throwable) = errorConsumer.accept(error)
}
