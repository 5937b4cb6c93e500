package app.ui.base

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

object InsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat =
        run {
            // Insets add to the current padding, e.g. 8 padding plus a 24 top bar gives 32.
            val top = view.paddingTop + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val bottom = view.paddingBottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

            view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)

            // Returned unconsumed, so child views still receive the insets.
            insets
        }
}
