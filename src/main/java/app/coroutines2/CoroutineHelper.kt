/*
 * Runs a block with the sink as its continuation and turns the outcome into something a coroutine
 * can return: the suspension marker, a rethrown failure, or the unboxed resumed state.
 */
package app.coroutines2

import app.coroutines.CoroutineFailure
import app.coroutines.DeepLinkPresenter
import app.coroutines.internal.ContinuationSink
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineHelper {

    @JvmStatic
    inline fun <T, R> resumeWithBlock(
        sink: ContinuationSink<in T>,
        receiver: R,
        block: R.(Continuation<T>) -> Any?
    ): Any? {
        // Exceptions from the block are wrapped, not thrown, so tryResume receives them as an
        // ordinary value.
        val result = runCatching { receiver.block(sink) }.getOrElse { CoroutineFailure(it.toString(), it) }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val resumed = sink.tryResume(result)
        return when {
            resumed === DeepLinkPresenter.RESUME_PENDING -> COROUTINE_SUSPENDED
            resumed is CoroutineFailure -> throw (resumed.cause ?: resumed)
            else -> DeepLinkPresenter.unboxState(resumed)
        }
    }
}
