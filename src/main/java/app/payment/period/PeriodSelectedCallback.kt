/*
 * Forwards a chosen period to the fragment's periodsListener, and does nothing while that listener
 * is null.
 */
package app.payment.period

import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods.PeriodsFragment

internal class PeriodSelectedCallback(private val fragment: PeriodsFragment) : (SelectPeriodModel) -> Unit {

    override fun invoke(period: SelectPeriodModel) {
        fragment.periodsListener?.onPeriodSelected(period)
    }
}
