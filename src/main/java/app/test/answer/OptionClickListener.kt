/*
 * Handles a tap on one option. It clears the submitted flag and turns options left CLEAR after a
 * submit back to NOT_SELECTED. It then toggles the tapped option according to its single or
 * multiple type, keeping selectedLocal in step with the views, and refreshes the owner's action
 * button so it can switch between answer and skip.
 */
package app.test.answer

import android.view.View
import app.quiz.option.OptionView
import ru.ixviza.androidapp.model.domain.learning.OptionModel

internal class OptionClickListener(
    private val owner: OptionsAnswerPresenter,
    private val optionView: OptionView,
    private val model: OptionModel
) : (View) -> Unit {

    override fun invoke(view: View) {
        val isSelected = OptionView.OptionState.SELECTED
        val isNotSelected = OptionView.OptionState.NOT_SELECTED

        owner.isAnswerSubmitted = false

        // Options set to CLEAR by onAnswerSubmitted go back to NOT_SELECTED so the user can edit
        // the answer again.
        for (option in owner.task.options) {
            if (option.testAnswerOptionView.getState() === OptionView.OptionState.CLEAR) {
                option.testAnswerOptionView.setState(isNotSelected)
            }
        }

        when (optionView.type) {
            OptionView.OptionType.MULTIPLE -> if (optionView.getState() !== isSelected) {
                optionView.setState(isSelected)
                model.selectedLocal = true
            } else {
                optionView.setState(isNotSelected)
                model.selectedLocal = false
            }
            // Selecting a single-choice option first resets every view and selectedLocal flag, so
            // at most one stays chosen.
            OptionView.OptionType.SINGLE -> if (optionView.getState() !== isSelected) {
                for (option in owner.task.options) {
                    option.testAnswerOptionView.setState(isNotSelected)
                    option.selectedLocal = false
                }

                optionView.setState(isSelected)
                model.selectedLocal = true
            } else {
                // Tapping the already selected single-choice option clears every view, leaving no
                // choice.
                for (option in owner.task.options) {
                    option.testAnswerOptionView.setState(isNotSelected)
                }

                model.selectedLocal = false
            }
        }

        owner.updateActionButton()
    }
}
