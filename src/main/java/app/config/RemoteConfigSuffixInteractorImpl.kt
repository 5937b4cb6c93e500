/*
 * Returns the remote config suffix to read keys with: the store's saved one when there is one,
 * otherwise the repository's default.
 */
package app.config

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix

/** The suffix remote config keys are read with: the one chosen and saved, else the default. */
class RemoteConfigSuffixInteractorImpl(
    private val remoteConfigSuffixCache: RemoteConfigSuffixStore,
    private val remoteConfigSuffixesInteractor: RemoteConfigRepository,
) : RemoteConfigHolder {
    /**
     * A null from getCached means nothing is saved, so the default is fetched again on every call;
     * this class never saves it.
     */
    override fun getConfig(): RemoteConfigSuffix =
        remoteConfigSuffixCache.getCached() ?: remoteConfigSuffixesInteractor.getDefault()
}
