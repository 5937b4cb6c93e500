/*
 * Counts whole days between a date and now, past or future, plus one; 36 hours away gives 2, and
 * null gives 0.
 */
package app.subscription

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DaysUntilCalculator : DaysCalculator {
  override fun daysUntil(date: Date?): Int {
    return date?.let {
      TimeUnit.DAYS.convert(abs(it.time - System.currentTimeMillis()), TimeUnit.MILLISECONDS).toInt() + 1
    } ?: 0
  }
}
