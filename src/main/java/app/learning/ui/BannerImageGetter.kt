/*
 * Supplies inline images for banner HTML by decoding Base64 data URIs into bitmaps sized to the
 * message text's line height.
 */
package app.learning.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64
import android.view.Gravity
import binding.ItemLearningBannerBinding

internal class BannerImageGetter(
    private val holder: BannerAdapter.BannerViewHolder,
    private val binding: ItemLearningBannerBinding
) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        // The image source is a data URI; the Base64 payload follows the comma
        val decodedString: ByteArray = Base64.decode(source.split(",")[1], Base64.DEFAULT)
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        val drawable = BitmapDrawable(holder.context.resources, bitmap)
        val lineHeight = binding.messageTextView.lineHeight
        // Height is five sixths of the line height under integer division: a 36 px line gives 36 -
        // 6 = 30 px.
        val actualHeight = lineHeight - lineHeight / 6
        // Width keeps the bitmap's aspect ratio: a 60x40 image at height 30 becomes 60 * 30 / 40 =
        // 45 wide.
        val actualWidth = drawable.intrinsicWidth * actualHeight / drawable.intrinsicHeight

        drawable.gravity = Gravity.FILL
        // The bounds are centred vertically on zero, with half the height above and half below.
        drawable.setBounds(
            Rect(
                0,
                -actualHeight / 2,
                actualWidth,
                actualHeight / 2
            )
        )
        return drawable
    }
}
