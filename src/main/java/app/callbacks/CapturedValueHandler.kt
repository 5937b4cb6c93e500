/*
 * Serves as both an Rx Consumer and an Rx Function over one captured value, with kind deciding
 * which role works. accept handles only kind 5 and apply only kind 7; any other pairing throws
 * IllegalStateException.
 */
package app.callbacks

import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A callback around one captured value; [kind] selects what it does with it:
 * 5 hands an error to the captured emitter, 7 picks the captured list's item at the emitted index.
 */
class CapturedValueHandler(
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : Consumer<Any?>, Function<Any, Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            5 -> (value as SingleEmitter<*>).onError(t as Throwable)
            else -> throw IllegalStateException("CapturedValueHandler kind $kind takes no item")
        }
    }

    override fun apply(t: Any): Any? = when (kind) {
        // The Long is narrowed to an Int index, e.g. 2L picks the third item; an index past the
        // end of the list throws.
        7 -> (value as List<*>)[(t as Long).toInt()]
        else -> throw IllegalStateException("CapturedValueHandler kind $kind maps no item")
    }
}
