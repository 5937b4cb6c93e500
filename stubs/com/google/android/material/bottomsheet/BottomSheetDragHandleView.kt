// Stand-in for Material Components' bottom sheet drag handle (newer than the served material 1.4.0): a handle whose accessibility action expands or collapses its sheet.
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.accessibility.AccessibilityViewCommand

class BottomSheetDragHandleView(context: Context) : AppCompatImageView(context) {

    /** The behavior of the sheet this handle sits in, found up the view tree. */
    private fun findBehavior(): BottomSheetBehavior<*>? {
        var view: View? = this
        while (view != null) {
            val params = view.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.behavior
                if (behavior is BottomSheetBehavior<*>) return behavior
            }
            view = view.parent as? View
        }
        return null
    }

    /** Expands a collapsed sheet and collapses any other; false when there is no sheet. */
    fun expandOrCollapse(): Boolean {
        val behavior = findBehavior() ?: return false
        // Only toggles between collapsed and expanded, while Material's handle can also move the
        // sheet to the half-expanded state when the sheet is not fit to contents.
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED)
            BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        return true
    }

    companion object {
        /** The handle's accessibility action. */
        @JvmStatic
        fun a(handle: BottomSheetDragHandleView, view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
            handle.expandOrCollapse()
    }
}
