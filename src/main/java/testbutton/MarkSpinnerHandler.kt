/*
 * Drives a self-assessment task in which the user picks a whole-number mark from 0 up to the
 * task's maximum in a drop-down. The constructor fills the adapter and restores an earlier mark
 * into both the spinner and the top info view. Spinner text changes are routed to
 * updateActionButton. Tapping next marks the answer as viewed, makes the spinner open its
 * drop-down on click and shows the solution layout. The chosen text is parsed as an Int whenever
 * the mark is stored or sent.
 */
package testbutton

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import com.jakewharton.rxbinding3.widget.textChanges
import app.util2.throttleFirstWithDefaults
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.AnswerModel
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.presentation.screens.testbase.view.MarkSpinner
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView

class MarkSpinnerHandler(
    private val context: Context,
    private val solutionMarkLayout: ViewGroup,
    testTopInfoView: TestTopInfoView,
    actionBtn: Button,
    task: TaskInfo,
    isLastTask: Boolean
) : TaskActionController(testTopInfoView, actionBtn, task, isLastTask) {

    private val markSpinner: MarkSpinner by lazy { solutionMarkLayout.requireViewById(R.id.spinner_mark) }

    /**
     * This is assigned in init before any use.
     */
    private lateinit var spinnerScoreAdapter: ArrayAdapter<String>

    init {
        // updateState is called again below, once any restored mark is in the spinner.
        updateState()

        val scores = mutableListOf<String>()
        // For example, maxMark 3 gives "0", "1", "2", "3". A negative maximum leaves the list
        // empty.
        if (task.maxMark >= 0) for (i in 0..task.maxMark) scores += i.toString()

        spinnerScoreAdapter = ArrayAdapter(context, R.layout.spinner_item_score, scores)
        spinnerScoreAdapter.setDropDownViewResource(R.layout.spinner_item_score_dropdown)

        with(markSpinner) {
            setAdapter(spinnerScoreAdapter)
            requestFocus()

            // The click opens the drop-down here only when the answer was already viewed;
            // otherwise onNextClicked adds the listener.
            if (task.answerViewed) setOnClickListener {
                showDropDown()
            }

            if (task.userMark != null) {
                // The restored mark goes to both the spinner text and the top info view.
                setText(task.userMark.toString())
                testTopInfoView.setCurrentMark(task.userMark.toString())
            }
        }

        updateState()

        markSpinner.textChanges().skipInitialValue().throttleFirstWithDefaults().subscribe { updateActionButton() }

        bindView()
    }

    override fun onNextClicked() {
        markSpinner.setOnClickListener {
            markSpinner.showDropDown()
        }

        // The flag stays on the task, so a handler built later for this task adds the click
        // listener in init.
        task.answerViewed = true
        updateActionButton()
        updateState()
        with(solutionMarkLayout) {
            visibility = View.VISIBLE
        }
    }

    override fun onFinish() { }

    /**
     * Any all-digit text counts as correct, because no expected mark is compared.
     */
    override fun isAnswerCorrect(): Boolean = TextUtils.isDigitsOnly(markSpinner.text)

    /**
     * This clears answerPending and stores the parsed mark on the task. The text must parse as an
     * Int, or toInt throws NumberFormatException.
     */
    override fun markAnswerPending() {
        answerPending = false
        task.userMark = markSpinner.text.toString().toInt()
    }

    override fun getAnswerModel(): AnswerModel {
        return AnswerModel(mark = markSpinner.text.toString().toInt())
    }

    override fun isAnswerRequired(): Boolean {
        // Any non-empty spinner text counts as a given answer.
        return markSpinner.text.isNotEmpty()
    }

    override fun onSkipClicked() {

    }

    /** Opens the score drop-down, sized to its items (the mark button's click listeners). */
    fun showMarkDropDown() = markSpinner.showAdjustedDropDown()
}
