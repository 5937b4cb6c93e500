/*
 * Implements ClearRateShowCounters by clearing both the stored screen count and the stored
 * timestamp when reset is called.
 */
package app.rateapp

import app.jaldavex.ScreenCountPreference
import app.jaldavex.TimestampPreference

class RateShowResetter(
	val rateShowSessionCountCache: ScreenCountPreference,
	val rateShowTimestampCache: TimestampPreference
) : ClearRateShowCounters {

	override fun reset() {
		rateShowSessionCountCache.clear()
		rateShowTimestampCache.clear()
	}
}
