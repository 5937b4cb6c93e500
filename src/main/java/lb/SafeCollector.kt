package lb

import mb.a0_2
import kotlin.coroutines.CoroutineContext

/**
 * Forwards every value to [collector] through `h_2.a`, together with [context] and the state
 * captured from it.
 */
class SafeCollector<T>(
    collector: kb.FlowCollector<T>,
    val context: CoroutineContext
) : kb.FlowCollector<T> {
    /**
     * Captured once at construction, so every emit passes the same state.
     */
    val state: Any = a0_2.b(context)
    val collectBlock: suspend (T) -> Unit = { value ->
        collector.emit(value)
    }

    override suspend fun emit(value: T) {
        h_2.a(context, value, state, collectBlock)
    }
}
