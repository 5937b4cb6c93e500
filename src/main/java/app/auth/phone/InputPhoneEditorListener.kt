/*
 * Handles the keyboard Done action on the phone field: when ten raw digits are entered, it sends
 * the fragment's phone-with-code value to the presenter.
 */
package app.auth.phone

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment

class InputPhoneEditorListener(private val fragment: InputPhoneFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // submit only once the full ten-digit number has been entered
            if (actionId == EditorInfo.IME_ACTION_DONE && fragment.binding.phoneNumberEt.rawText.length == 10) {
                fragment.presenter.submitPhone(fragment.phoneWithCode)
                return true
            }
        }
        // Returning false for other actions, or for Done with any other digit count, leaves the
        // event to the default handling.
        return false
    }
}
