package app.ui.base

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap

object InsetsPaddingListener : OnApplyWindowInsetsListener {
    /** Each view's top and bottom padding before any insets, so a later dispatch does not add them twice. */
    private val initialPadding = WeakHashMap<android.view.View, IntArray>()

    override fun onApplyWindowInsets(view: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat =
        run {
            // Insets add to the view's own padding, e.g. 8 padding plus a 24 top bar gives 32.
            val padding = initialPadding.getOrPut(view) { intArrayOf(view.paddingTop, view.paddingBottom) }
            val top = padding[0] + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val bottom = padding[1] + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)

            // Returned unconsumed, so child views still receive the insets.
            insets
        }
}
