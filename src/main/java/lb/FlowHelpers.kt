package lb

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The suspending [FlowCollector.emit] as a plain function of the collector, the value and the
 * continuation.
 */
@Suppress("UNCHECKED_CAST")
@JvmField
val emitFun =
    FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
