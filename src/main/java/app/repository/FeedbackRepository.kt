package app.repository

import api.MaximaApi
import app.device.DeviceInfo
import reactive.Completable
import ru.ixviza.androidapp.model.api.learning.FeedbackRequest

class FeedbackRepository(private val maximaApi: MaximaApi) : CacheRepository {

    /**
     * Sends the text as error info with a fixed client version and device details; no cache is
     * touched.
     */
    override fun clearCache(text: String): Completable {
        return maximaApi.sendFeedback(
            FeedbackRequest(
                clientVersion = "1.8.1",
                deviceModel = DeviceInfo.getAndroidVersionInfo(),
                deviceVersion = DeviceInfo.getDeviceName(),
                errorInfo = text,
            )
        )
    }
}
