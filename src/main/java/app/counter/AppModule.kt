/*
 * Declares a single-method interface nested in an object, with no state or behaviour of its own.
 */
package app.counter

/**
 * The rate-app counting jobs that the app starts itself.
 */
object AppModule {
    /** Counts one more app session towards the rate-app prompt. */
    interface IncrementSessionCount {
        fun incrementSessionCount()
    }
}
