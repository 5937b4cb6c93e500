/*
 * Each subscription builds the block anew from the current preference values, subscription type
 * and Build fields, framed by separator lines.
 */
package interactors

import android.os.Build
import app.prefs2.AppPreferences
import app.subscription.UserSubscriptionLevelInteractor
import io.reactivex.Single

/**
 * The report block sent along with the log file: the account (phone, uuid, subscription), the
 * app version and the device. Read anew on each call.
 */
class WebViewStateProvider(
    private val userPreferences: AppPreferences,
    private val subscriptionLevels: UserSubscriptionLevelInteractor
) {

    /**
     * A null phone or uuid is printed as the text null, and the version line is a fixed literal
     * rather than read from the build.
     */
    fun getReportInfo(): Single<String> = Single.fromCallable {
        "\n===========\nPhone: " + userPreferences.phone.value + "\nUUID: " + userPreferences.userUuid.value +
            "\nSubscription: " + subscriptionLevels.getSubscriptionType().name + "\nApp version: 1.8.1-1600010801-\nDevice: " +
            Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.PRODUCT + "\nOS: " +
            Build.VERSION.SDK_INT + " " + Build.VERSION.RELEASE + "\n===========\n"
    }
}
