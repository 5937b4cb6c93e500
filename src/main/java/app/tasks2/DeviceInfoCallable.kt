/*
 * Computes a value chosen by an integer code: 0 counts the entries that an AppModule's loadData
 * returns, and every other code formats a DeviceInfoSource's account and build details into a
 * report string framed by separator lines.
 */
package app.tasks2

import android.os.Build
import app.di.AppModule
import datasource.DeviceInfoSource
import java.util.concurrent.Callable

internal class DeviceInfoCallable(
    private val target: Any,
    private val type: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        // The target must be of the class that its code expects, or the cast throws
        // ClassCastException.
        return when (type) {
            0 -> (target as AppModule).loadData().size
            else -> {
                val source = target as DeviceInfoSource
                // Report block with account and device details
                "\n===========\nPhone: " + source.userInfo.phoneNumber.value + "\nUUID: " + source.userInfo.uuid.value +
                    "\nSubscription: " + source.subscriptionRepository.currentSubscription().name + "\nApp version: 1.8.1-1600010801-\nDevice: " +
                    Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.PRODUCT + "\nOS: " +
                    Build.VERSION.SDK_INT + " " + Build.VERSION.RELEASE + "\n===========\n"
            }
        }
    }
}
