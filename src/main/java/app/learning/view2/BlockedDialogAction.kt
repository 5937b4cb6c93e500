/*
 * Wraps a SubjectFragment as a no-argument callback that shows its blocked dialog.
 */
package app.learning.view2

import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment

class BlockedDialogAction(
    private val fragment: SubjectFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showBlockedDialog()
    }
}
