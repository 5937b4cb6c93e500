/*
 * Reports a screen view to the given AnalyticsSystem each time an activity resumes, using the name
 * that system resolves for the activity; activities with no resolved name are skipped, and every
 * other lifecycle callback does nothing.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker(val analyticsSystem: AnalyticsSystem) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        analyticsSystem.getScreenName(activity)?.let { screenName ->
            analyticsSystem.reportScreenView(activity, activity, screenName)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
