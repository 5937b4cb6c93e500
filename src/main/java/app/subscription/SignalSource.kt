/*
 * Pairs a Unit Observable with an emit method that takes no arguments.
 */
package app.subscription

import io.reactivex.Observable

/**
 * Tells its observers that the user's subscription status changed.
 */
interface SignalSource {
    val trigger: Observable<Unit>

    fun emit()
}
