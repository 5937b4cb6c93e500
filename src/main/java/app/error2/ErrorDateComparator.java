/*
 * Orders ErrorEntity objects by ascending getDateInMills, comparing through Kotlin's
 * compareValues; any other object type fails the cast.
 */
package app.error2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ru.ixviza.androidapp.model.db.ErrorEntity;

public final class ErrorDateComparator<T> implements Comparator {

  @Override
  public final int compare(Object o1, Object o2) {
    ErrorEntity e1 = (ErrorEntity) o1;
    ErrorEntity e2 = (ErrorEntity) o2;
    return ComparisonsKt.compareValues(e1.getDateInMills(), e2.getDateInMills());
  }
}
