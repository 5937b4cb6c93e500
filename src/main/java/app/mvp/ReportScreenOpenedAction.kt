/*
 * Calls trackFragment with the payment fragment on each element of h_2.a; the payment popup uses
 * it as its dismiss callback.
 */
package app.mvp

import com.bumptech.glide.h_2
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment

class ReportScreenOpenedAction(
    private val fragment: SubjectsPaymentFragment
) : () -> Unit {
    override fun invoke() {
        val iterator = h_2.a.iterator()
        while (iterator.hasNext()) {
            val analytics = iterator.next()
            analytics.trackFragment(fragment)
        }
    }
}
