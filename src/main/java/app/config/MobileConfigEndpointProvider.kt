/*
 * Implements RemoteConfigMapper by inserting the chosen suffix into the suffix store, with true as
 * the store's second argument, and returning its Completable unchanged.
 */
package app.config

import io.reactivex.Completable
import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix

/** Saves the remote config suffix chosen on the app configuration screen, at once. */
class MobileConfigEndpointProvider(
    private val remoteConfigSuffixCache: RemoteConfigSuffixStore,
) : RemoteConfigMapper {
    override fun saveConfig(config: RemoteConfigSuffix): Completable =
        remoteConfigSuffixCache.insert(config, true)
}
