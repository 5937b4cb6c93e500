/*
 * Each call searches the given TestTopInfoView for the try_again LinearLayout and returns null
 * when findViewById finds no match.
 */
package app.quiz.option

import android.widget.LinearLayout
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView

internal class TryAgainViewLookup(private val view: TestTopInfoView) : () -> LinearLayout? {
    override fun invoke(): LinearLayout? {
        return this.view.findViewById(R.id.try_again)
    }
}
