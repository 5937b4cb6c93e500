/*
 * Function object that shows the given fragment's blocked dialog on each invocation.
 */
package app.learning.ui

import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment

class BlockedDialogReference(
    private val receiver: LearningFragment
) : () -> Unit {

    override fun invoke() {
        receiver.showBlockedDialog()
    }
}
