/*
 * Counts activity start and stop callbacks and ignores every other lifecycle event.
 * SubscriptionManager reads startedCount greater than stoppedCount as the app having a started
 * activity, so both counts only ever grow.
 */
package app.subscription3

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityCounter : Application.ActivityLifecycleCallbacks {

    var startedCount = 0
    var stoppedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedCount++
    }
}
