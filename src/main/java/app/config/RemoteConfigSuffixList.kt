package app.config

import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix

/**
 * The remote config suffixes the app configuration screen offers: the production one (the
 * default), the development one, and a custom one whose suffix is typed in.
 */
class RemoteConfigSuffixList : RemoteConfigRepository {

    private val suffixes = listOf(
        RemoteConfigSuffix(1, "prod", "prod", true, false),
        RemoteConfigSuffix(2, "dev", "dev", false, false),
        RemoteConfigSuffix(3, "custom", "", false, true),
    )

    override fun getDefault(): RemoteConfigSuffix = suffixes.first()

    override fun getConfig(): List<RemoteConfigSuffix> = suffixes
}
