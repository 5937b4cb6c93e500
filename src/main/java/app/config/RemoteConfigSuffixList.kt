/*
 * Serves a fixed, in-memory list of three remote config suffixes; the default is simply the list's
 * first entry.
 */
package app.config

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix

/**
 * The remote config suffixes the app configuration screen offers: the production one (the
 * default), the development one, and a custom one whose suffix is typed in. The ids are the ones
 * HostCheckedListener checks: 4 for a production host, 1 for any other.
 */
class RemoteConfigSuffixList : RemoteConfigRepository {

    /**
     * Order matters: getDefault takes the first entry, so moving the id 4 entry changes the
     * default. Only the custom entry has an empty second string.
     */
    private val suffixes = listOf(
        RemoteConfigSuffix(4, "prod", "prod", true, false),
        RemoteConfigSuffix(1, "dev", "dev", false, false),
        RemoteConfigSuffix(3, "custom", "", false, true),
    )

    /**
     * first() cannot throw here, because the list is a non-empty constant.
     */
    override fun getDefault(): RemoteConfigSuffix = suffixes.first()

    override fun getConfig(): List<RemoteConfigSuffix> = suffixes
}
