/*
 * A click listener that clears the current answer through the handler's resetAnswer.
 */
package testbutton

import android.view.View

class ResetTaskAction(private val screen: ManualInputHandler) : (View) -> Unit {

    override fun invoke(view: View) {
        screen.resetAnswer()
    }
}
