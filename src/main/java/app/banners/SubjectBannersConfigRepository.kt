/*
 * Serves the subject banners config, reading the remote config only until one read succeeds and
 * then handing back the stored response. The getter builds a fresh Single on each access, so
 * whether the source is hit depends on bannersResponse at that moment.
 */
package app.banners

import app.config.ChatConfigReader
import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.logging.AppLog
import com.google.gson.Gson
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.banners.SubjectBannersResponse

/**
 * Reads the subject screen's banners from the remote config key "SubjectScreenParams" (with the
 * current suffix) and keeps the last one read; an unset key gives no banners.
 */
class SubjectBannersConfigRepository(
    val getRemoteConfig: ResultSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigHolder,
) : SubjectBannerConfigInteractor {

    /** The last configuration read, handed out until the process ends. */
    var bannersResponse: SubjectBannersResponse? = null

    override val config: Single<SubjectBannersResponse>
        get() = bannersResponse?.let { Single.just(it) }
            ?: getRemoteConfig.observeData().map { remoteConfig ->
                val json = ChatConfigReader.readConfigJson(remoteConfig, "SubjectScreenParams", remoteConfigSuffixInteractor)
                AppLog.debug("Banners Subject config JSON: $json")
                // The disabled, empty response for an unset key is cached like any other, so the
                // key is not looked up again.
                if (json.isEmpty()) SubjectBannersResponse(enabled = false, banners = emptyList())
                else gson.fromJson(json, SubjectBannersResponse::class.java)
            }.doOnSuccess { bannersResponse = it }
}
