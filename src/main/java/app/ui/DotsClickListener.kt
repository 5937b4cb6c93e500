package app.ui

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

internal class DotsClickListener(
    private val indicator: DotsIndicator,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (indicator.dotsClickable) {
            // A null pager counts as zero pages, so the click is ignored until a pager is
            // attached.
            val pager = indicator.pager
            // Only switch pages for dots that map to an existing page
            if (position < (pager?.count ?: 0)) {
                indicator.pager!!.setCurrentItem(position, true)
            }
        }
    }
}
