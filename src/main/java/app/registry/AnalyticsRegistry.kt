/*
 * Each access reads the shared field again and turns null into an empty list, so callers never get
 * null.
 */
package app.registry

import app.analyticsapi.AnalyticsSystemApi
import app.settings.StatisticsProvider
import com.bumptech.glide.h_2

/** The analytics systems App set up, read from where App keeps them. */
class AnalyticsRegistry : StatisticsProvider {
    override val analyticsSystems: List<AnalyticsSystemApi>
        get() = h_2.a.orEmpty()
}
