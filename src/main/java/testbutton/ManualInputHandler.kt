/*
 * Drives a free-text answer task: it shows the input row, restores an earlier answer and checks
 * the typed text against the task's accepted variants. Text edits and the retry click reach the
 * base controller through updateActionButton and resetAnswer. On submit, the label and field are
 * tinted by the verdict before the base class handles the rest. Skipping shows the accepted
 * variants in a second row. The views are found lazily in the two containers, and requireViewById
 * throws if an id is missing.
 */
package testbutton

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding3.widget.textChanges
import app.util2.getColorCompat
import app.util2.normalizeNumberText
import app.util2.subscribeClicks
import app.util2.throttleFirstWithDefaults
import app.view.setBackgroundTint
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.AnswerModel
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView
import java.util.Locale

class ManualInputHandler(
    private val context: Context,
    private val manualInputLinear: ViewGroup,
    private val manualAnswerInputLinear: ViewGroup,
    testTopInfoView: TestTopInfoView,
    actionBtn: Button,
    task: TaskInfo,
    isLastTask: Boolean
) : TaskActionController(testTopInfoView, actionBtn, task, isLastTask) {

    /**
     * The init block uses this field, so the lookup runs during construction.
     */
    private val manualInput: EditText by lazy { manualInputLinear.requireViewById(R.id.manual_input) }
    private val manualInputLabel: TextView by lazy { manualInputLinear.requireViewById(R.id.manual_input_label) }
    private val manualInputAnswer: TextView by lazy { manualAnswerInputLinear.requireViewById(R.id.manual_input_answer) }

    init {
        with(manualInputLinear) {
            visibility = View.VISIBLE
        }

        testTopInfoView.tryAgain.subscribeClicks {
            resetAnswer()
        }
        // skipInitialValue drops the value emitted at subscription. After that, real edits refresh
        // the button, and so does the restoring setText below, because it runs after this
        // subscription.
        manualInput.textChanges().skipInitialValue().throttleFirstWithDefaults().subscribe { updateActionButton() }

        if (task.answerExists) {
            manualInput.setText(task.manualInputUser)
        }

        // This runs last, after the views and any restored text are in place.
        bindView()
    }

    override fun onFinish() {
        manualInput.isEnabled = false
    }

    override fun onSkipClicked() {
        with(manualAnswerInputLinear) {
            visibility = View.VISIBLE
        }

        with(manualInputAnswer) {
            // With no variations the text is null and the row shows empty. For example, ["5",
            // "five"] shows "5, five".
            text = task.answerVariations?.joinToString(", ")
        }
    }

    override fun onAnswerSubmitted() {
        // A correct answer tints the label and field lightOlive; anything else gets colar.
        // resetAnswer sets both back to textPrimary.
        if (isAnswerCorrect() == true) {
            manualInputLabel.setTextColor(context.getColorCompat(R.color.lightOlive))
            manualInput.setBackgroundTint(R.color.lightOlive)
        } else {
            manualInputLabel.setTextColor(context.getColorCompat(R.color.colar))
            manualInput.setBackgroundTint(R.color.colar)
        }

        super.onAnswerSubmitted()
    }

    /**
     * Both sides are trimmed, lowercased in the default locale and passed through
     * normalizeNumberText, and any one matching variant is enough. For example, input " Paris "
     * matches "paris". If there are no variations, the result is false.
     */
    override fun isAnswerCorrect(): Boolean = task.answerVariations?.any { answer ->
        manualInput.text.toString().trim().lowercase(Locale.getDefault()).normalizeNumberText() == answer.trim().lowercase(Locale.getDefault()).normalizeNumberText()
    } ?: false

    override fun getAnswerModel(): AnswerModel {
        // The raw text is sent, untrimmed and not normalised; only the comparison above normalises
        // it.
        return AnswerModel(manualText = manualInput.text.toString())
    }

    override fun resetAnswer() {
        // This re-enables the field that onFinish disabled. Clearing the text emits a textChanges
        // event, and the colours go back to neutral before the base reset.
        manualInput.isEnabled = true
        manualInput.text.clear()
        manualInput.setBackgroundTint(R.color.textPrimary)

        manualInputLabel.setTextColor(context.getColorCompat(R.color.textPrimary))
        super.resetAnswer()
    }

    override fun isAnswerRequired(): Boolean {
        // Whitespace-only input counts as empty, which matches the trim used in isAnswerCorrect.
        return manualInput.text.trim().isNotEmpty()
    }
}
