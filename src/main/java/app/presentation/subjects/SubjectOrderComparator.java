/*
 * Orders SelectSubjectModel items by their order value.
 */
package app.presentation.subjects;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel;

public final class SubjectOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Casts both arguments, so other types throw ClassCastException; compareValues ranks null
        // below non-null.
        return ComparisonsKt.compareValues(((SelectSubjectModel) a).getOrder(), ((SelectSubjectModel) b).getOrder());
    }
}
