/*
 * Handles a free-text test answer: it shows the input, restores the user's earlier text, and
 * re-evaluates the action button as the text changes. On skip it reveals the accepted answer
 * variations and colours the input by the task's stored correctness flag. On submit it drops
 * focus, hides the keyboard and marks the answer submitted. The answer it sends is the raw input
 * text, while the button logic counts whitespace-only input as no answer.
 */
package app.test.answer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.util2.getColorCompat
import app.util2.throttleFirstWithDefaults
import app.view.hideKeyboard
import app.view.setBackgroundTint
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.AnswerModel
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView
import com.jakewharton.rxbinding3.widget.textChanges

class ManualInputAnswerPresenter(
    private val context: Context,
    private val manualInputLinear: ViewGroup,
    private val manualAnswerInputLinear: ViewGroup,
    testTopInfoView: TestTopInfoView,
    actionBtn: Button,
    task: TaskInfo,
    isFinal: Boolean,
    isHintsEnabled: Boolean,
    canHideSolution: Boolean
) : TestAnswerPresenterBase(testTopInfoView, actionBtn, task, isFinal, isHintsEnabled, canHideSolution) {

    /**
     * The views are looked up lazily from their containers; requireViewById throws if an id is
     * absent.
     */
    private val manualInput: EditText by lazy { manualInputLinear.requireViewById<EditText>(R.id.manual_input) }
    private val manualInputLabel: TextView by lazy { manualInputLinear.requireViewById<TextView>(R.id.manual_input_label) }
    private val manualInputAnswer: TextView by lazy { manualAnswerInputLinear.requireViewById<TextView>(R.id.manual_input_answer) }

    init {
        manualInputLinear.visibility = View.VISIBLE

        if (task.answerExists) {
            manualInput.setText(task.manualInputUser)
        }

        // skipInitialValue keeps the restored text from firing on subscribe, and throttling limits
        // how often typing rebuilds the button.
        manualInput.textChanges().skipInitialValue().throttleFirstWithDefaults().subscribe { updateActionButton() }

        // Runs the shared setup last, after the restored text is in place, so the button and the
        // submitted state reflect that text.
        onActionPressed()
    }

    override fun onSkipClicked() {
        manualAnswerInputLinear.visibility = View.VISIBLE

        manualInputAnswer.text = task.answerVariations?.joinToString(separator = ", ")

        if (isAnswerCorrect()) {
            manualInputLabel.setTextColor(context.getColorCompat(R.color.lightOlive))
            manualInput.setBackgroundTint(R.color.lightOlive)
        } else {
            manualInputLabel.setTextColor(context.getColorCompat(R.color.colar))
            manualInput.setBackgroundTint(R.color.colar)
        }

        super.onSkipClicked()
    }

    override fun onAnswerSubmitted() {
        manualInput.clearFocus()

        manualInput.hideKeyboard()


        isAnswerSubmitted = true

        updateActionButton()
    }

    override fun getAnswerModel(): AnswerModel
        = AnswerModel(manualText = manualInput.text.toString())

    override fun isAnswerRequired(): Boolean
        = manualInput.text.trim().isNotEmpty()

    override fun onFinish() {
        manualInput.isEnabled = false
    }
}
