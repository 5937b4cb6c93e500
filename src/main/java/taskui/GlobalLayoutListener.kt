/*
 * On each layout pass, decides whether the soft keyboard is open and shows or hides the fragment's
 * bottom bar to match.
 */
package taskui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment

/**
 * Watches the task screen's layout while it is resumed: with the soft keyboard open the bottom
 * bar gives its room to the answer input (the keyboard's done key answers), and comes back when
 * the keyboard closes.
 */
class GlobalLayoutListener(
    private val view: View,
    private val fragment: TaskFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        // Example: with a 2000 px root, more than 500 px hidden below the visible frame (a frame
        // bottom under 1500) counts as keyboard open; the quarter uses integer division.
        val screenHeight = view.rootView.height
        // An open keyboard covers more than a quarter of the screen.
        val keyboardOpen = screenHeight - visibleFrame.bottom > screenHeight / 4
        fragment.binding.bottomLayout.isVisible = !keyboardOpen
    }
}
