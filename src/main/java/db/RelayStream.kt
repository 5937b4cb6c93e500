/*
 * Subscribers are attached straight to one private PublishSubject, and accept pushes into it, so
 * values sent before a subscription are never replayed.
 */
package db

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/** A relay every observer shares: each subscriber gets the values sent after it subscribed. */
class RelayStream<T : Any> : StringStream<T>() {

    private val relay: PublishSubject<T> = PublishSubject.create()

    override fun subscribeActual(observer: Observer<in T>) {
        relay.subscribe(observer)
    }

    /** Sends [value] to every current observer (a screen name, a dialog state). */
    fun accept(value: T) = relay.onNext(value)

    companion object {
        // JvmStatic lets Java call RelayStream.create() directly.
        @JvmStatic
        fun <T : Any> create(): RelayStream<T> = RelayStream()
    }
}
