/*
 * Sorts period models in ascending order of getOrder(); compareValues puts null orders first.
 */
package app.payment.period;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel;

public final class PeriodOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        // Any element that is not a SelectPeriodModel throws ClassCastException.
        return ComparisonsKt.compareValues(((SelectPeriodModel) t1).getOrder(), ((SelectPeriodModel) t2).getOrder());
    }
}
