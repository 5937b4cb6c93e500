/*
 * Sends user-written feedback to MaximaApi together with a fixed app version string, the Android
 * version and the device name. clearCache only forwards the text and returns the request's
 * Completable.
 */
package app.repository

import app.api.MaximaApi
import app.device.DeviceInfo
import io.reactivex.Completable
import ru.ixviza.androidapp.model.api.learning.FeedbackRequest

class FeedbackRepository(private val maximaApi: MaximaApi) : CacheRepository {

    override fun clearCache(text: String): Completable {
        return maximaApi.sendFeedback(
            FeedbackRequest(
                appVersion = "1.8.1",
                osVersion = DeviceInfo.getAndroidVersionInfo(),
                phoneModel = DeviceInfo.getDeviceName(),
                text = text,
            )
        )
    }
}
