/*
 * Formats android.os.Build values into display strings for the device name and the Android
 * version.
 */
package app.device

import android.os.Build
import java.util.Locale

object DeviceInfo {
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Case-insensitive check: manufacturer "acme" with model "Acme X1" gives "Acme X1", and
        // with model "X1" gives "Acme X1".
        return if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) {
            model.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        } else {
            manufacturer.replaceFirstChar { it.titlecase(Locale.getDefault()) } + " " + model
        }
    }

    fun getAndroidVersionInfo(): String {
        val sdk = Build.VERSION.SDK_INT
        val release = Build.VERSION.RELEASE
        return "Android SDK: $sdk ($release)"
    }
}
