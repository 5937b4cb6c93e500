// Stand-in for the RPC layer's settable future (not served): a value or failure that is set once.
package futures

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

open class BaseFuture<T> {
    private val done = CountDownLatch(1)
    @Volatile private var value: T? = null
    @Volatile private var failure: Throwable? = null

    fun isDone(): Boolean = done.count == 0L

    fun set(result: T?): Boolean {
        if (isDone()) return false
        value = result
        done.countDown()
        return true
    }

    fun setException(error: Throwable): Boolean {
        if (isDone()) return false
        failure = error
        done.countDown()
        return true
    }

    /** Waits for the value; a failure comes back as an ExecutionException. */
    fun get(): T? {
        done.await()
        failure?.let { throw ExecutionException(it) }
        return value
    }
}
