/*
 * Reports a screen view named "final_screen.questions" to each element of h_2.a, and serves as the
 * show callback of the payment popup.
 */
package app.mvp

import com.bumptech.glide.h_2
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment

class LogQuestionsScreenAction(
    private val fragment: SubjectsPaymentFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        val context = fragment.context
        val activity = fragment.activity

        val iterator = h_2.a.iterator()
        while (iterator.hasNext()) {
            val analytics = iterator.next()
            // Checked per element: with no context or activity, or a finishing activity, no
            // element gets a report.
            if (context != null && activity != null && !activity.isFinishing) {
                analytics.reportScreenView(context, activity, "final_screen.questions")
            }
        }
    }
}
