package lc

import okio.Buffer
import java.io.EOFException
import kotlin.ranges.coerceAtMost

/**
 * True if none of the first 16 code points read from the first 64 bytes of this buffer is a
 * control character other than whitespace.
 */
internal fun Buffer.isPrintableText(): Boolean {
    return try {
        val prefix = Buffer()
        // Copies at most 64 bytes. A shorter buffer copies only what it holds.
        copyTo(prefix, 0, size.coerceAtMost(64L))
        for (i in 0 until 16) {
            // Running out of bytes before 16 code points still counts as printable.
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (e: EOFException) {
        // An EOFException while reading counts as not printable.
        false
    }
}
