/*
 * Saves the current time, in epoch milliseconds, into the rate-show timestamp preference.
 */
package app.rate

import app.jaldavex.TimestampPreference

class RateTimestampWriter(private val rateShowTimestampCache: TimestampPreference) : RateTimestampSink {
  override fun saveTimestamp() {
    rateShowTimestampCache.update(System.currentTimeMillis(), false)
  }
}
