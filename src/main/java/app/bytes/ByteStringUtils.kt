// okio keeps Buffer.head, Segment and Options.trie internal; these helpers walk them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bytes

import okio.Buffer
import okio.Options
import okio.Segment
import java.io.EOFException

@JvmField
val hexDigitBytes = "0123456789abcdef".toByteArray()

/**
 * newlineByteCount is the index of the '\n'. If the byte before it is '\r', that byte is dropped
 * too. For example, "ab\r\n" with count 3 reads "ab" and skips 2. The count > 0 check keeps
 * getByte off index -1.
 */
@Throws(EOFException::class)
fun Buffer.readLineStrippingCr(
    newlineByteCount: Long,
): String {
    return if (newlineByteCount > 0L && this[newlineByteCount - 1L] == '\r'.code.toByte()) {
        // Read everything until '\r\n', then drop the '\r\n'.
        val result = readUtf8(newlineByteCount - 1L)
        skip(2L) // Skip '\r\n'.
        result
    } else {
        val result = readUtf8(newlineByteCount)
        skip(1L) // Skip '\n'.
        result
    }
}

/**
 * Returns the index of the matched option, or -1 if none matched. With selectTruncated it returns
 * -2 when input ends before an option is decided. An empty buffer returns at once.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    val head = head ?: return if (selectTruncated) -2 else -1
    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var stackPos = 0
    var result = -1
    findPrefix@ while (true) {
        // Each node starts with its kind or length, then the option it completes, or -1.
        val input = trie[stackPos++]
        val possiblePrefix = trie[stackPos++]
        if (possiblePrefix != -1) {
            result = possiblePrefix
        }
        // Once input is used up, the prefix recorded above is the answer.
        if (s === null) break
        var nextStep = 0
        var nextPos = 0
        if (input < 0) {
            // Scan node: the next -input bytes must match one by one.
            val trieLimit = stackPos + -1 * input
            while (true) {
                nextPos = pos + 1
                val byteValue = data[pos].toInt() and 0xff
                val nextStackPos = stackPos + 1
                if (byteValue != trie[stackPos]) return result
                val scanComplete = nextStackPos == trieLimit
                if (nextPos == limit) {
                    s = s!!.next!!
                    nextPos = s.pos
                    data = s.data
                    limit = s.limit
                    // Segments form a ring, so coming back to head means no input is left.
                    if (s === head) {
                        // Input ran out before the scan completed.
                        if (!scanComplete) break@findPrefix
                        s = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[nextStackPos]
                    break
                }
                pos = nextPos
                stackPos = nextStackPos
            }
        } else {
            // Select node: one of `input` candidate bytes decides the next step.
            nextPos = pos + 1
            val byteValue = data[pos].toInt() and 0xff
            val selectLimit = stackPos + input
            while (true) {
                // No candidate byte matched, so the longest prefix seen so far wins.
                if (stackPos == selectLimit) return result
                if (byteValue == trie[stackPos]) {
                    nextStep = trie[stackPos + input]
                    if (nextPos == limit) {
                        s = s!!.next!!
                        nextPos = s.pos
                        data = s.data
                        limit = s.limit
                        if (s === head) {
                            s = null
                        }
                    }
                    break
                }
                stackPos += 1
            }
        }
        // A non-negative step is a fully matched option.
        if (nextStep >= 0) {
            return nextStep
        }
        // A negative step is the negated trie offset of the next node.
        stackPos = -nextStep
        pos = nextPos
    }
    return if (selectTruncated) {
        -2 // Input ran out before an option was matched.
    } else {
        result // The last matching prefix, or -1.
    }
}
