/*
 * Serves the learning banners config and goes to the remote config source only until one read
 * succeeds. The getter runs on every access: with cachedConfig set it returns Single.just of it.
 * Otherwise it returns a new Single that parses the JSON and stores the result on success.
 */
package app.banners

import app.config.ChatConfigReader
import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.logging.AppLog
import com.google.gson.Gson
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.banners.LearningBannersConfig

/**
 * Reads the learning tab's banners from the remote config key "MainScreenParams" (with the
 * current suffix) and keeps the last one read; an unset key gives no banners.
 */
class LearningBannersConfigRepository(
    val getRemoteConfig: ResultSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigHolder,
) : LearningBannersConfigInteractor {

    /** The last configuration read, handed out until the process ends. */
    var cachedConfig: LearningBannersConfig? = null

    /** What an unset key stands for. */
    val defaultBannersConfig = LearningBannersConfig(enabled = false, banners = emptyList())

    override val config: Single<LearningBannersConfig>
        get() = cachedConfig?.let { Single.just(it) }
            ?: getRemoteConfig.observeData().map { remoteConfig ->
                val json = ChatConfigReader.readConfigJson(remoteConfig, "MainScreenParams", remoteConfigSuffixInteractor)
                AppLog.debug("Banners Learning config JSON: $json")
                // A value that is present but malformed makes Gson throw, which fails the Single
                // and leaves the cache empty, so the next access reads again.
                if (json.isEmpty()) defaultBannersConfig else gson.fromJson(json, LearningBannersConfig::class.java)
            }.doOnSuccess { cachedConfig = it }
}
