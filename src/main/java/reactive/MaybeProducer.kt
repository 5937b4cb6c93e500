/*
 * Callback pair used by MaybeCreation: a producer gets an emitter there and reports one outcome
 * through it.
 */
package reactive

/** Produces at most one value into the emitter a maybe-source hands it. */
fun interface MaybeProducer {
    fun produce(emitter: MaybeResultEmitter)
}

/** Where a [MaybeProducer] puts its outcome: a value, nothing, or an error. */
interface MaybeResultEmitter {
    fun succeed(value: Any)
    fun complete()
    fun fail(error: Throwable)
}
