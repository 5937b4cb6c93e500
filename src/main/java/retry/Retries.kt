/*
 * Calls function, asks strategy for the next input, and returns the last result once strategy
 * gives null or attempt reaches maxAttempts; maxAttempts 3 means at most three calls.
 */
package retry

/** Runs [function] until it succeeds or [maxAttempts] ran out; [strategy] gives the next input after a result that needs a retry. */
object Retries {
    fun interface Function<T, R> {
        fun apply(input: T): R
    }

    @JvmStatic
    fun <T, R> retry(maxAttempts: Int, input: T, function: Function<T, R>, strategy: (T, R) -> T?): R {
        var current = input
        var attempt = 1
        while (true) {
            val result = function.apply(current)
            val next = strategy(current, result)
            // With maxAttempts at or below 1, function still runs once.
            if (next == null || attempt >= maxAttempts) return result
            current = next
            attempt++
        }
    }
}
