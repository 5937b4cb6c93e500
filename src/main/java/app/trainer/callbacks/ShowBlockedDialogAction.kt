/*
 * A zero-argument callback that delegates to the fragment's showBlockedDialog when invoked.
 */
package app.trainer.callbacks

import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment

class ShowBlockedDialogAction(
    val fragment: TrainerFragment
): Function0<Unit> {
    override fun invoke() {
        fragment.showBlockedDialog()
    }
}
