/*
 * Function object that asks the learning fragment to show its blocked dialog when invoked.
 */
package app.learning.ui

import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment

class BlockedDialogAction(
    private val fragment: LearningFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showBlockedDialog()
    }
}
