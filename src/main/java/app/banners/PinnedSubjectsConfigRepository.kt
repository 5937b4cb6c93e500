/*
 * Maps the remote config source's value into a PinnedSubjectsConfig on every subscription; unlike
 * the banner repositories, it keeps no cache of its own.
 */
package app.banners

import app.config.ChatConfigReader
import app.config.RemoteConfigHolder
import app.config.ResultSource
import com.google.gson.Gson
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.banners.PinnedSubjectsConfig

/**
 * Reads the pinned subjects from the remote config key "SubjectsParams" (with the current
 * suffix); an unset key gives an empty configuration.
 */
class PinnedSubjectsConfigRepository(
    val getRemoteConfig: ResultSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigHolder,
) : PinnedSubjectsConfigInteractor {

    override fun getConfig(): Single<PinnedSubjectsConfig> =
        getRemoteConfig.observeData().map { remoteConfig ->
            val payload = ChatConfigReader.readConfigJson(remoteConfig, "SubjectsParams", remoteConfigSuffixInteractor)
            // An empty string marks the key as unset; malformed JSON makes Gson throw and fails
            // the Single.
            if (payload.isEmpty()) PinnedSubjectsConfig()
            else gson.fromJson(payload, PinnedSubjectsConfig::class.java)
        }
}
