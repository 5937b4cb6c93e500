// Stand-in for com.tbuonomo:dotsindicator (not served): a row of dots that follows a ViewPager2 page and switches the page on a dot click.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The pages the dots stand for. */
    interface Pager {
        val count: Int
        val currentItem: Int

        /** Shows page [item], scrolling smoothly. */
        fun c(item: Int)
    }

    var dotsClickable: Boolean = true
    var pager: Pager? = null
        private set

    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private val dotMargin = (4 * resources.displayMetrics.density).toInt()

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        pager = object : Pager {
            override val count: Int get() = viewPager2.adapter?.itemCount ?: 0
            override val currentItem: Int get() = viewPager2.currentItem
            override fun c(item: Int) = viewPager2.setCurrentItem(item, true)
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refreshSelection()
        })
        viewPager2.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refreshDots()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshDots()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshDots()
        })
        refreshDots()
    }

    private fun refreshDots() {
        removeAllViews()
        val count = pager?.count ?: 0
        for (position in 0 until count) {
            val dot = View(context)
            dot.layoutParams = LayoutParams(dotSize, dotSize).apply { setMargins(dotMargin, 0, dotMargin, 0) }
            dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            dot.setOnClickListener {
                val current = pager
                // Only dots that map to an existing page switch it.
                if (dotsClickable && current != null && position < current.count) {
                    current.c(position)
                }
            }
            addView(dot)
        }
        refreshSelection()
    }

    private fun refreshSelection() {
        val selected = pager?.currentItem ?: -1
        for (index in 0 until childCount) {
            (getChildAt(index).background as? GradientDrawable)?.setColor(
                if (index == selected) SELECTED_COLOR else UNSELECTED_COLOR
            )
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#3D5AFE")
        val UNSELECTED_COLOR = Color.parseColor("#C5CAE9")
    }
}
