// Stand-in for in-app messaging's RPC layer (not served): methods, call options, deadlines, and a channel that answers calls in this process from a local handler.
package rpc

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A point in time, [timeoutNanos] after it was made, as read from [ticker]. */
class RpcDeadline(val timeoutNanos: Long, ticker: Ticker = systemTicker) {
    fun interface Ticker {
        fun nanoTime(): Long
    }

    val deadlineNanos: Long = ticker.nanoTime() + timeoutNanos

    fun isExpired(ticker: Ticker = systemTicker): Boolean = ticker.nanoTime() >= deadlineNanos

    companion object {
        @JvmField
        val systemTicker = Ticker { System.nanoTime() }
    }
}

/** The options of one call; a copy of [base] that may be changed. */
class RpcCallOptions(base: RpcCallOptions? = null) {
    var deadline: RpcDeadline? = base?.deadline
    var executor: Executor? = base?.executor
    val options: MutableMap<Any, Any?> = HashMap(base?.options ?: emptyMap())

    fun withOption(key: Any, value: Any?): RpcCallOptions = RpcCallOptions(this).also { it.options[key] = value }
}

/** A method of a service, with the marshallers of its request and response. */
class RpcMethod<Req, Resp>(
    val type: MethodType,
    val fullMethodName: String,
    val requestMarshaller: Any,
    val responseMarshaller: Any,
    val sampledToLocalTracing: Boolean
) {
    enum class MethodType { UNARY, CLIENT_STREAMING, SERVER_STREAMING, BIDI_STREAMING, UNKNOWN }

    companion object {
        @JvmStatic
        fun fullMethodName(service: String, method: String): String = "$service/$method"
    }
}

/** A started call: its answer goes to [listener] on the options' executor unless it was cancelled. */
class RpcCall<Req, Resp>(
    private val handler: (String, Any?) -> Any?,
    private val method: RpcMethod<Req, Resp>,
    private val options: RpcCallOptions
) {
    @Volatile
    var cancelled: Throwable? = null
        private set

    fun cancel(message: String?, cause: Throwable?) {
        cancelled = cause ?: RuntimeException(message)
    }

    /** Sends [request]; the answer, or the failure, reaches [onResult] through the call's executor. */
    @Suppress("UNCHECKED_CAST")
    fun start(request: Req, onResult: (Resp?, Throwable?) -> Unit) {
        val executor = options.executor ?: Executor { it.run() }
        // The handler answers inside start, on the calling thread and in this process; gRPC's
        // ClientCall.start only opens the call, and the request goes out later through sendMessage
        // and halfClose.
        val result = runCatching {
            val deadline = options.deadline
            // An expired deadline fails as a plain RuntimeException, where gRPC reports a
            // DEADLINE_EXCEEDED status.
            if (deadline != null && deadline.isExpired()) throw RuntimeException("DEADLINE_EXCEEDED: ${method.fullMethodName}")
            handler(method.fullMethodName, request) as Resp
        }
        executor.execute {
            val cancel = cancelled
            if (cancel != null) onResult(null, cancel) else onResult(result.getOrNull(), result.exceptionOrNull())
        }
    }
}

/** Where calls go: [handler] answers each request by method name, in this process. */
class RpcChannel(private val handler: (String, Any?) -> Any?) {
    fun <Req, Resp> newCall(method: RpcMethod<Req, Resp>?, options: RpcCallOptions): RpcCall<Req, Resp> =
        RpcCall(handler, requireNotNull(method) { "method" }, options)
}

/** The channel and default options that calls of one service start from. */
class RpcStub(val channel: RpcChannel, val callOptions: RpcCallOptions = RpcCallOptions()) {
    fun withDeadlineAfter(duration: Long, unit: TimeUnit): RpcStub =
        RpcStub(channel, RpcCallOptions(callOptions).also { it.deadline = RpcDeadline(unit.toNanos(duration)) })
}
