/*
 * flush and close do nothing, so the builder stays writable after close.
 */
package app.util2

import java.io.Writer

/** A Writer that collects what is written in a StringBuilder; toString gives the text so far. */
class StringBuilderWriter(private val builder: StringBuilder = StringBuilder()) : Writer() {

    /**
     * Writer routes its other write overloads to this three-argument form, so overriding it alone
     * captures all the text.
     */
    override fun write(cbuf: CharArray, off: Int, len: Int) {
        builder.append(cbuf, off, len)
    }

    override fun flush() = Unit

    override fun close() = Unit

    override fun toString(): String = builder.toString()
}
