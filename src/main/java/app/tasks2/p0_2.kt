/*
 * Each method calls the matching JsonReader next method, so the parsing rules and exceptions are
 * exactly JsonReader's.
 */
package app.tasks2

import com.google.gson.stream.JsonReader

/**
 * Reads the next JSON number of [reader] in one of three widths. A read that does not fit
 * throws and leaves the number unread, so a wider read can follow (app.tasks.MultiCallback.f).
 */
class p0_2(private val reader: JsonReader) {

    fun c0(): Int = reader.nextInt()

    fun b0(): Long = reader.nextLong()

    fun h0(): Double = reader.nextDouble()
}
