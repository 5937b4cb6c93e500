/*
 * Runs once questions are loaded. It shows the question tutorial if its onboarding flag is still
 * false, then shows the next question and hides the loading indicator.
 */
package app.training

import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter

class OnLoadAction(
    val presenter: TrainingPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.run {
            // The flag is only read here, never set, so the tutorial appears on every load until
            // other code sets it.
            if (!userPreferences.trainingQuestionOnboardingShown.value) {
                viewState.showQuestionTutorial()
            }
            presenter.showNextQuestion()
            presenter.viewState.showLoading(false)
        }
    }
}
