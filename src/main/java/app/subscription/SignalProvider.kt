/*
 * Exposes a PublishSubject as a Unit trigger; emit reaches only current subscribers, and later
 * ones miss earlier signals.
 */
package app.subscription

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SignalProvider : SignalSource {
    private val signal = PublishSubject.create<Unit>()

    override val trigger: Observable<Unit>
        get() = signal

    override fun emit() {
        signal.onNext(Unit)
    }
}
