/*
 * Works like BlockedDialogAction, but the receiver must be a SubjectFragment, or the cast throws
 * ClassCastException.
 */
package app.learning.view2

import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment

class BlockedDialogReference(
    private val receiver: Any
) : () -> Unit {
    override fun invoke() {
        (receiver as SubjectFragment).showBlockedDialog()
    }
}
