/*
 * A zero-argument callback that stores the trainer on the presenter. If the subject has a main
 * colour, it switches the view to topics mode tinted with that colour, then shows the trainer.
 */
package app.trainer.callbacks

import app.inject.parseColor
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerPresenter

class ApplyTrainerAction(
    val presenter: TrainerPresenter,
    val trainer: Trainer?
): Function0<Unit> {
    override fun invoke() {
        presenter.trainer = trainer
        trainer?.subject?.mainColor?.let {
            presenter.viewState.setTopicsMode(parseColor(it, 0))
        }
        presenter.viewState.showTrainer(trainer)
    }
}
