/*
 * Inflates the tutorial layout and, once the view exists, wires the OK button to the optional
 * onClose; with no callback the button does nothing.
 */
package questiontutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.ixviza.androidapp.R

/**
 * The training's first-question hint, laid over the question card: how a card is answered
 * (swipe or the buttons). [onClose] runs when the user confirms it; the training then records the
 * hint as shown and removes this fragment.
 */
class QuestionTutorialFragment(
    private val onClose: (() -> Unit)? = null
) : Fragment(R.layout.fragment_question_tutorial) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws at once if the layout lacks this button id.
        view.findViewById<View>(R.id.questionTutorialOkBtn)!!.setOnClickListener {
            onClose?.invoke()
        }
    }
}
