/*
 * Compares two Subjects by their premium flag alone, for use with standard sorting APIs. It casts
 * both arguments, so comparing a non-Subject throws ClassCastException.
 */
package app.subject.functions;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ru.ixviza.androidapp.model.domain.learning.Subject;

// Orders premium subjects first
public final class SubjectPremiumComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      // Passing b before a reverses the natural false-before-true order. If a is premium and b is
      // not, this is compareValues(false, true), which is negative, so a sorts first; equal flags
      // give 0 and keep a stable sort's order.
      return ComparisonsKt.compareValues(((Subject)b).isPremiumSubject(), ((Subject)a).isPremiumSubject());
   }
}
