/*
 * A no-argument callback that passes the training fragment to its showAskTeacherDialog object's
 * onFragmentAttached.
 */
package app.training

import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment

class AskTeacherAction(
    val fragment: TrainingFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showAskTeacherDialog.onFragmentAttached(fragment)
    }
}
