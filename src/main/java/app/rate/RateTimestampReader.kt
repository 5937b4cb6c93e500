/*
 * Reads the cached rate-show timestamp, returning 0 when nothing is cached.
 */
package app.rate

import app.jaldavex.TimestampPreference

class RateTimestampReader(private val rateShowTimestampCache: TimestampPreference) : RateTimestampSource {
  override fun getTimestamp(): Long =
    rateShowTimestampCache.getCached() ?: 0L
}
