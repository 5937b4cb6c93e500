/*
 * Lets the keyboard's done key stand in for the action button, and ignores every other editor
 * action.
 */
package taskui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.view.hideKeyboard
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment

/**
 * The keyboard's done key in the answer input: closes the keyboard and presses the action
 * button, as a tap on it would.
 */
class EditorActionListener(
    private val input: EditText,
    private val fragment: TaskFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for any other action leaves it to the text view's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        input.hideKeyboard()
        fragment.onActionButtonClick()
        // True tells the text view that the done action was consumed.
        return true
    }
}
