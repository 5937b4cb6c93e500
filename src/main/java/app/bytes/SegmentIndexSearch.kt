package app.bytes

import app.io.SegmentedByteString

fun SegmentedByteString.segmentIndexOf(offset: Int): Int {
    // Searching offset + 1 makes an exact hit the entry just past offset.
    val searchOffset = offset + 1
    var min = 0
    var max = segments.size - 1
    while (min <= max) {
        val mid = (min + max).ushr(1) // Unsigned shift keeps the midpoint right if the sum overflows.
        val midVal = directory[mid]
        when {
            midVal < searchOffset -> min = mid + 1
            midVal > searchOffset -> max = mid - 1
            else -> return mid
        }
    }
    // No exact match: fall back to the insertion point.
    val index = -min - 1
    // index is always negative here, so this returns min.
    return if (index < 0) index.inv() else index
}
