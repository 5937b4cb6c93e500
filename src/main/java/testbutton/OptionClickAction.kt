/*
 * Handles a click on one answer option. It updates the option view's state and the model's
 * selectedLocal flag, then asks the owning handler to refresh the action button. MULTIPLE options
 * toggle on their own. A SINGLE click first resets every option in the task, so only the clicked
 * one ends up selected.
 */
package testbutton

import android.view.View
import app.quiz.option.OptionView
import ru.ixviza.androidapp.model.domain.learning.OptionModel

class OptionClickAction(
    private val optionView: OptionView,
    private val option: OptionModel,
    private val owner: OptionsHandler
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (optionView.type) {
            OptionView.OptionType.MULTIPLE -> {
                if (optionView.getState() != OptionView.OptionState.SELECTED) {
                    optionView.setState(OptionView.OptionState.SELECTED)
                    option.selectedLocal = true
                } else {
                    optionView.setState(OptionView.OptionState.NOT_SELECTED)
                    option.selectedLocal = false
                }
            }
            OptionView.OptionType.SINGLE -> {
                if (optionView.getState() != OptionView.OptionState.SELECTED) {
                    // This loop covers every option, including the clicked one, before it is
                    // selected again.
                    for (other in owner.task.options) {
                        other.testAnswerOptionView.setState(OptionView.OptionState.NOT_SELECTED)
                        other.selectedLocal = false
                    }
                    optionView.setState(OptionView.OptionState.SELECTED)
                    option.selectedLocal = true
                } else {
                    // Deselecting resets every view but clears only this option's flag.
                    for (other in owner.task.options) {
                        other.testAnswerOptionView.setState(OptionView.OptionState.NOT_SELECTED)
                    }
                    option.selectedLocal = false
                }
            }
        }

        // This runs for both types after the state change, so the button follows the new
        // selection.
        owner.updateActionButton()
    }
}
