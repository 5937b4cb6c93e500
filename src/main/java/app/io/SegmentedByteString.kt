/*
 * Presents bytes spread over several arrays as one ByteString, and reads, compares, hashes,
 * digests and writes them without joining the arrays. Each walk goes through the segments in
 * order. It uses the cumulative end offsets in directory to size each slice and the start
 * positions to find the slice in its array. Text forms, lowercasing and serialization first
 * flatten everything into a single-array ByteString through toByteArray.
 */
package app.io

import app.bytes.SegmentIndexSearch
import java.security.MessageDigest
import kotlin.math.min

/**
 * A [ByteString] held as several byte array segments. For each segment, [directory] holds the
 * logical end offset of that segment, followed by the start position of the segment within its
 * own array.
 */
class SegmentedByteString(
    @Transient @kotlin.jvm.JvmField val segments: Array<ByteArray>,
    @Transient @kotlin.jvm.JvmField val directory: IntArray
) : ByteString(EMPTY.data) {

    override fun base64(): String {
        return toByteString().base64()
    }

    /**
     * Feeds each segment's slice to the digest in order, so the result equals digesting
     * toByteArray(); each slice length is this end offset minus the previous one kept in pos.
     */
    override fun digest(algorithm: String): ByteString {
        val digest: MessageDigest = MessageDigest.getInstance(algorithm)
        var pos = 0
        val s: Int = segments.size

        for (i in 0..<s) {
            digest.update(segments[i], directory[s + i], directory[i] - pos)
            pos = directory[i]
        }
        return ByteString(digest.digest())
    }

    /**
     * Returns a fresh array built by toByteArray, not a view of any segment.
     */
    override fun asByteArray(): ByteArray {
        return toByteArray()
    }

    /**
     * The last end offset is the total length, so at least one segment must exist or this throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun size(): Int {
        return directory[segments.size - 1]
    }

    /**
     * Sizes are compared first, so prefixMatches over the full length decides byte equality with
     * any ByteString, single-array or segmented.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        if (other is ByteString) {
            if (other.size() == size()) {
                if (prefixMatches(other, size())) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A cached value of 0 counts as not yet computed, so content whose hash really is 0 is
        // recomputed on every call.
        if (hash != 0) return hash

        // Equivalent to Arrays.hashCode(toByteArray()).
        var result = 1
        var pos = 0
        val s: Int = segments.size

        for (i in 0..<s) {
            val segmentPos = directory[s + i]
            val nextSegmentOffset = directory[i]
            val segment = segments[i]
            var j = segmentPos
            // limit is the segment's start in its array plus its length, that length being this
            // end offset minus the previous one held in pos.
            val limit = segmentPos + nextSegmentOffset - pos
            while (j < limit) {
                result = 31 * result + segment[j]
                j++
            }
            pos = directory[i]
        }
        hash = result
        return result
    }

    /**
     * For example, with segments of 3 and 5 bytes starting at array positions 2 and 0, directory
     * is [3, 8, 2, 0]; getByte(4) uses segment 1, whose logical start is 3 and array start 0, and
     * reads index 4 - 3 + 0 = 1.
     */
    override fun getByte(pos: Int): Byte {
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment: Int = SegmentIndexSearch.segmentIndexOf(this, pos)
        val segmentPos = if ((segment == 0)) 0 else directory[segment - 1]
        val segmentOffset: Int = directory[segments.size + segment]
        return segments[segment][pos - segmentPos + segmentOffset]
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        // Out-of-range offsets on either side give false instead of an exception.
        if ((offset < 0) || (offset > size() - byteCount) || (otherOffset < 0) || (otherOffset > other.size - byteCount)) {
            return false
        }

        val endOffset = offset + byteCount
        var segmentIndex: Int = SegmentIndexSearch.segmentIndexOf(this, offset)
        // Each pass compares only the part of the range inside one segment and then continues at
        // the next segment, so a range spanning several segments is checked piece by piece.
        while (offset < endOffset) {
            val segmentOffset = if ((segmentIndex == 0)) 0 else directory[segmentIndex - 1]
            val segmentPos: Int = directory[segmentIndex] - segmentOffset
            val segmentBase: Int = directory[segments.size + segmentIndex]
            val byteCount: Int =
                min(endOffset, (segmentOffset + segmentPos)) - offset
            val segmentPos2 = offset - segmentOffset + segmentBase
            if (!arrayRangeEquals(segments[segmentIndex], segmentPos2,
                    other, otherOffset, byteCount)
            ) {
                return false
            }
            offset += byteCount
            otherOffset += byteCount
            segmentIndex++
        }

        return true
    }

    /**
     * Checks only that this string has at least offset bytes, then hands each segment's chunk to
     * other.rangeEquals, which must reject a too-short other.
     */
    override fun prefixMatches(other: ByteString, offset: Int): Boolean {
        if (size() - offset < 0) return false

        var segmentIndex: Int = SegmentIndexSearch.segmentIndexOf(this, 0)
        run {
            var pos = 0
            var segmentOffset = 0
            while (pos < offset) {
                val segmentPos = if ((segmentIndex == 0)) 0 else directory[segmentIndex - 1]
                val segmentLimit: Int = directory[segmentIndex] - segmentPos
                val segmentBase: Int = directory[segments.size + segmentIndex]
                val byteCount: Int =
                    min(offset, (segmentPos + segmentLimit)) - pos
                if (!other.rangeEquals(segmentOffset, segments[segmentIndex],
                        segmentBase + (pos - segmentPos), byteCount)
                ) {
                    return false
                }
                // segmentOffset is the position in other and pos the position in this string; both
                // advance by the same chunk length.
                segmentOffset += byteCount
                pos += byteCount
                segmentIndex++
            }
        }

        return true
    }

    /**
     * Copies each segment's live slice, taken from its start position for its length, into
     * consecutive places of one new array sized to the total.
     */
    override fun toByteArray(): ByteArray {
        val result = ByteArray(size())
        var segmentOffset = 0
        var pos = 0
        val s: Int = segments.size
        for (i in 0..<s) {
            val segmentPos = directory[s + i]
            val nextSegmentOffset = directory[i]
            val segmentSize = nextSegmentOffset - segmentOffset
            segments[i].copyInto(
                destination = result, destinationOffset = pos,
                startIndex = segmentPos, endIndex = segmentPos + segmentSize
            )
            pos += segmentSize
            segmentOffset = directory[i]
        }
        return result
    }

    /**
     * Appends the first offset bytes as one Segment per array slice, built on that segment's own
     * array with start and end bounds, then grows buffer.size by offset.
     */
    override fun write(buffer: Buffer, offset: Int) {
        var offset = offset
        var segmentIndex: Int = SegmentIndexSearch.segmentIndexOf(this, 0)
        var pos = 0
        while (pos < offset) {
            val segmentPos = if ((segmentIndex == 0)) 0 else directory[segmentIndex - 1]
            val segmentLimit: Int = directory[segmentIndex] - segmentPos
            val segmentBase: Int = directory[segments.size + segmentIndex]
            val byteCount: Int =
                kotlin.math.min(offset, segmentPos + segmentLimit) - pos
            val segmentOffset = segmentBase + (pos - segmentPos)
            val segment =
                Segment(segments[segmentIndex], segmentOffset, segmentOffset + byteCount, true)
            // An empty buffer gets this Segment as a one-node circular list linked to itself;
            // otherwise it is pushed onto the tail, head.prev.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                buffer.head!!.prev!!.push(segment)
            }
            pos += byteCount
            segmentIndex++
        }
        buffer.size += offset
    }

    /**
     * Copies the contents of this byte string into a single-array [ByteString].
     */
    fun toByteString(): ByteString {
        return ByteString(toByteArray())
    }

    private fun writeReplace(): Any {
        // Serialize as a plain ByteString.
        return toByteString()
    }

    /**
     * Like toAsciiLowercase and toString below, this flattens the bytes into one array first and
     * delegates to ByteString.
     */
    override fun utf8(): String {
        return toByteString().utf8()
    }

    override fun toAsciiLowercase(): ByteString {
        return toByteString().toAsciiLowercase()
    }

    override fun toString(): String {
        return toByteString().toString()
    }
}
