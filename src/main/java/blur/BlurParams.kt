/*
 * All three default to zero, which BitmapBlur reads as source size and minimum radius.
 */
package blur

/**
 * What BitmapBlur makes: a blur of [radius] pixels, returned at [width] x [height].
 */
class BlurParams {
    var radius: Int = 0
    var width: Int = 0
    var height: Int = 0
}
