package app.settings

import app.analyticsapi.AnalyticsSystemApi

/** Gives the analytics systems that events and screens are reported to. */
interface StatisticsProvider {
    /** The systems set up at the start; empty before that. */
    val analyticsSystems: List<AnalyticsSystemApi>
}
