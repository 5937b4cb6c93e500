/*
 * Immutable four-value tuple with generated equality, hashing, copy and destructuring.
 */
package app.inject

data class Quartet<T1, T2, T3, T4>(val first: T1, val second: T2, val third: T3, val fourth: T4)
