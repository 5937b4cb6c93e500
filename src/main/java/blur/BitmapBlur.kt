/*
 * blur shrinks, blurs and enlarges in that order, working on packed ARGB ints. The small bitmap's
 * pixels go into one array, and boxBlur alternates between that array and a second one of the same
 * size, a horizontal pass followed by a vertical one.
 */
package blur

import android.content.Context
import android.graphics.Bitmap

/**
 * Blurs a snapshot for the locked-content overlay. The bitmap is shrunk by [SAMPLING], box-blurred
 * three times (close to a gaussian blur), and scaled back to the size the params ask for.
 */
object BitmapBlur {

    /**
     * A 1000 by 600 request is blurred at 250 by 150, and radius 20 becomes 5.
     */
    private const val SAMPLING = 4

    fun blur(context: Context, source: Bitmap, params: BlurParams): Bitmap {
        // A zero or negative size in params falls back to the source's size.
        val width = (params.width.takeIf { it > 0 } ?: source.width)
        val height = (params.height.takeIf { it > 0 } ?: source.height)
        // Each side is at least 1, so a request under 4 pixels still yields a bitmap.
        val small = Bitmap.createScaledBitmap(
            source, (width / SAMPLING).coerceAtLeast(1), (height / SAMPLING).coerceAtLeast(1), true
        )
        // Radii 0 to 7 all end up as radius 1, a 3-pixel window.
        val radius = (params.radius / SAMPLING).coerceAtLeast(1)
        val w = small.width
        val h = small.height
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        // Each round leaves its result in pixels, which the next round and setPixels then read.
        repeat(3) {
            boxBlur(pixels, buffer, w, h, radius, horizontal = true)
            boxBlur(buffer, pixels, w, h, radius, horizontal = false)
        }
        val blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        blurred.setPixels(pixels, 0, w, 0, 0, w, h)
        // The result always has the requested size, not the small one.
        return Bitmap.createScaledBitmap(blurred, width, height, true)
    }

    /** One pass of a moving-average blur along rows or columns; edges repeat the border pixel. */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        // Radius 5 gives an 11-pixel window, and each channel sum stays under 255 times window.
        val window = radius * 2 + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val p = i.coerceIn(0, length - 1)
                return if (horizontal) line * w + p else p * w + line
            }
            var a = 0; var r = 0; var g = 0; var b = 0
            // Seeds the four sums with the window centred on position 0.
            for (i in -radius..radius) {
                val c = src[index(i)]
                a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
            }
            for (i in 0 until length) {
                // Integer division truncates each mean before the channels are packed back.
                dst[index(i)] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                // Slides the window by dropping the pixel that leaves and adding the one that
                // enters, so each output costs the same whatever the radius.
                val out = src[index(i - radius)]
                val inc = src[index(i + radius + 1)]
                a += (inc ushr 24) - (out ushr 24)
                r += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inc and 0xFF) - (out and 0xFF)
            }
        }
    }
}
