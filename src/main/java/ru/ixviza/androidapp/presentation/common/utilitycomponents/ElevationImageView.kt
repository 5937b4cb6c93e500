/*
 * An image view that draws its shadow from its whole rectangle.
 */
package ru.ixviza.androidapp.presentation.common.utilitycomponents

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that casts its elevation shadow from its bounds, so an icon drawn without a
 * background (the trainers list header's subject icon) still shows it.
 */
class ElevationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // The default outline follows the background; BOUNDS uses the view's rectangle instead, so
        // a view with no background still gets an outline for its elevation.
        outlineProvider = ViewOutlineProvider.BOUNDS
    }
}
