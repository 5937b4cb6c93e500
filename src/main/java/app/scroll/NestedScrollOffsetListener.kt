package app.scroll

import androidx.core.widget.NestedScrollView

abstract class NestedScrollOffsetListener : Visibility, NestedScrollView.OnScrollChangeListener {
    final override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the current vertical offset is passed on; the other values are ignored.
        Visibility.Toggler.update(this, scrollY)
    }
}
