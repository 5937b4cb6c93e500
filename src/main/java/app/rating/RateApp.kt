/*
 * Builds a market URI from the calling activity's package name and starts a view intent for it.
 */
package app.rating

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the store app so that the user can rate it.
 */
class RateApp {
    fun openStore(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    }
}
