/*
 * A mutable handle to one stored value, addressed by a fixed key.
 */
package app.store

/**
 * One keyed entry whose value can be read, replaced or removed; key is non-null.
 */
interface MapEntry<T> {
    val key: String

    var value: T

    fun delete()
}
