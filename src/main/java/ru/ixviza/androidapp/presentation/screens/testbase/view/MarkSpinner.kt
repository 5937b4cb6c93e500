/*
 * Works as a picker built on a text field: TYPE_NULL input takes no typed text.
 * showAdjustedDropDown sizes the drop-down list to its items and picks the sign of its vertical
 * offset from the room left on screen, then shows it. The three sizes come from dimension
 * resources, read once through App.instance when the companion first loads.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.view

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.application.App
import app.util2.getDimensionPixelSize

class MarkSpinner(context: Context, attributeSet: AttributeSet?) : AppCompatAutoCompleteTextView(context, attributeSet) {

    companion object {
        val dropDownItemHeight = App.instance.getDimensionPixelSize(R.dimen.drop_down_spinner_item_height)

        val dropDownMaxHeight = App.instance.getDimensionPixelSize(R.dimen.drop_down_spinner_max_height)

        val dropDownVerticalOffset = App.instance.getDimensionPixelSize(R.dimen.drop_down_spinner_vertical_offset)
    }

    init {
        inputType = InputType.TYPE_NULL
    }

    fun showAdjustedDropDown() {
        val itemsCount = adapter.count
        // Up to 5 items get exactly their combined height, and more are capped. For example, with
        // a 40 px item height, 3 items give 120 px, while 8 items give dropDownMaxHeight.
        if (itemsCount <= 5) {
            dropDownHeight = dropDownItemHeight * itemsCount
        } else {
            dropDownHeight = dropDownMaxHeight
        }
        val windowHeight: Int
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the height is the window bounds minus the top and bottom system bar insets.
        // Earlier versions use heightPixels of the default display, which stays 0 if no display is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insetsOfAllBars = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowHeight =
                    windowMetrics.bounds.height() - insetsOfAllBars.top - insetsOfAllBars.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.getDefaultDisplay()?.getMetrics(displayMetrics)
            windowHeight = displayMetrics.heightPixels
        }
        val dropdownHeight = dropDownHeight
        val locationArray = IntArray(2)
        getLocationOnScreen(locationArray)
        // locationArray[1] is the screen y of the view's top, so the room counted includes the
        // view itself. For example, with a window of 1800, a top at 1500 and a list of 400, 300 <
        // 400, so the positive offset is used.
        if (windowHeight - locationArray[1] >= dropdownHeight) {
            dropDownVerticalOffset = -MarkSpinner.dropDownVerticalOffset
        } else {
            dropDownVerticalOffset = MarkSpinner.dropDownVerticalOffset
        }
        showDropDown()
    }
}
