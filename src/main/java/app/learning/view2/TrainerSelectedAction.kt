/*
 * Callback that hands a selected Trainer to the presenter's view state, which shows the trainer
 * screen.
 */
package app.learning.view2

import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment

class TrainerSelectedAction(
    private val fragment: SubjectFragment
) :
    (Trainer) -> Unit {
    override fun invoke(trainer: Trainer) {
        fragment.presenter.viewState.showTrainerScreen(trainer)
    }
}
