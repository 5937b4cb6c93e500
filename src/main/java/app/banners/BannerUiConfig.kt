package app.banners

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * How a learning banner looks: the colour resources of its button, button text and message, and
 * its background image. A banner without one is not shown (BannerUiConfigFilter).
 */
data class BannerUiConfig(
    @ColorRes val buttonTextColor: Int,
    @ColorRes val buttonBackgroundColor: Int,
    @ColorRes val messageTextColor: Int,
    @DrawableRes val backgroundImage: Int
)
