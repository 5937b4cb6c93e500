/*
 * After each scroll, passes the list's total vertical offset, not the per-call dy, to the shared
 * visibility toggler.
 */
package app.scroll

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerScrollOffsetListener : RecyclerView.OnScrollListener(), Visibility {
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        Visibility.Toggler.update(this, recyclerView.computeVerticalScrollOffset())
    }
}
