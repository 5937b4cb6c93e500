package app.analyticsapi

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.payment.config.SubscriptionType
import ru.ixviza.androidapp.model.domain.auth.UserData

/** One analytics back end that events, screens and the user profile are reported to. */
interface AnalyticsSystemApi {

    /** True when [eventName] is one of the events this system reports. */
    fun isPredefinedEvent(eventName: String): Boolean

    /** Reports the screen that [screen] names, if it names one. */
    fun trackScreen(context: Context, activity: Activity, screen: Any)

    /** Reports the event [name] with its parameters, if any. */
    fun reportEvent(name: String, params: Map<String, Any>?)

    /** Reports that the screen [screenName] was shown. */
    fun reportScreenView(context: Context, activity: Activity, screenName: String)

    /** Reports the screen of [fragment] when it is attached. */
    fun trackFragment(fragment: Fragment)

    /** Sends the signed-in user's profile. */
    fun updateUserProfile(user: UserData)

    /** Called when a new session starts. */
    fun onSessionStart()

    /** Called when the user's subscription status changes. */
    fun onStatusChanged(status: SubscriptionType)

    /** Sends the user's class, as the device has cached it, with the user's profile. */
    fun updateUserClass()
}
