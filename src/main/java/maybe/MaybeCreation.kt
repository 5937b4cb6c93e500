/*
 * Adapts a callback-style MaybeProducer to RxJava's Maybe. Each subscription gets its own Emitter.
 * The observer first receives a disposable that marks that emitter done, then the producer runs,
 * and anything it throws is passed to fail.
 */
package maybe

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposables
import reactive.MaybeProducer
import reactive.MaybeResultEmitter
import java.util.concurrent.atomic.AtomicBoolean

/** A Maybe whose outcome [producer] gives, once per subscriber; only the first outcome counts. */
class MaybeCreation(private val producer: MaybeProducer) : Maybe<Any>() {

    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        val emitter = Emitter(observer)
        observer.onSubscribe(Disposables.fromAction { emitter.done.set(true) })
        try {
            producer.produce(emitter)
        } catch (error: Throwable) {
            emitter.fail(error)
        }
    }

    class Emitter(private val observer: MaybeObserver<in Any>) : MaybeResultEmitter {
        /**
         * Shared by the three outcomes and the disposable, and whichever sets it first wins:
         * succeed then fail delivers only onSuccess, and after dispose nothing is delivered.
         */
        internal val done = AtomicBoolean(false)

        override fun succeed(value: Any) {
            if (done.compareAndSet(false, true)) observer.onSuccess(value)
        }

        override fun complete() {
            if (done.compareAndSet(false, true)) observer.onComplete()
        }

        override fun fail(error: Throwable) {
            if (done.compareAndSet(false, true)) observer.onError(error)
        }
    }
}
