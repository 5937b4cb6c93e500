// Stand-in for the RPC layer's blocking call helpers (not served): a unary call whose callbacks run on the waiting thread.
package rpcstub

import futures.BaseFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import rpc.RpcCall

object RpcCalls {
    enum class StubType { BLOCKING, FUTURE, ASYNC }

    /** The call option that says how a stub waits for its answer. */
    @JvmField
    val stubTypeKey = "internal-stub-type"

    /** Queues the call's callbacks; [waitAndDrain] runs them on the thread that waits. */
    class WaitingExecutor : Executor {
        private val queue = LinkedBlockingQueue<Runnable>()

        override fun execute(command: Runnable) {
            queue.add(command)
        }

        /** Blocks for one task, then runs it and every task queued meanwhile. */
        @Throws(InterruptedException::class)
        fun waitAndDrain() {
            var task: Runnable? = queue.take()
            while (task != null) {
                task.run()
                task = queue.poll()
            }
        }
    }

    /** Starts [call] with [request]; the future gets its answer or failure. */
    @JvmStatic
    fun <Req, Resp> futureUnaryCall(call: RpcCall<Req, Resp>, request: Req): BaseFuture<Resp> {
        val future = BaseFuture<Resp>()
        call.start(request) { response, error ->
            if (error != null) future.setException(error) else future.set(response)
        }
        return future
    }

    /** The future's value; its failure is thrown unchecked. */
    @JvmStatic
    fun getUnchecked(future: BaseFuture<*>): Any? =
        try {
            future.get()
        } catch (e: ExecutionException) {
            // A RuntimeException cause is rethrown as it is and others are wrapped; gRPC turns
            // every failure, an interrupt too, into a StatusRuntimeException.
            val cause = e.cause
            throw if (cause is RuntimeException) cause else RuntimeException(cause)
        }

    /** Cancels [call] because of [error] and throws it on. */
    @JvmStatic
    fun cancelThrow(call: RpcCall<*, *>, error: Throwable): Nothing {
        call.cancel(null, error)
        throw error
    }
}
