/*
 * Handles the soft keyboard's Next action on the first-name screen by hiding the keyboard and
 * asking the fragment's presenter to save the entered first name.
 */
package app.auth.inputuserdata

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.view.hideKeyboard
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataFragment

class FirstNameEditorActionListener(
    private val fragment: InputUserDataFragment
) : TextView.OnEditorActionListener{

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.binding.apply {
                inputEditText.hideKeyboard()
                fragment.presenter.saveFirstName(fragment.firstName)
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default Next handling
        // still runs after the save.
        return false
    }
}
