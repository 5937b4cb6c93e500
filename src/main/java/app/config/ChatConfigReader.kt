package app.config

/** Reads a remote config value under its key joined to the current suffix, e.g. "gift_prod". */
object ChatConfigReader {

    /** The value of "[key]_suffix" in [remoteConfig], or "" when it is not set. */
    @JvmStatic
    fun readConfigJson(remoteConfig: f8.a_2, key: String, remoteConfigSuffixInteractor: RemoteConfigHolder): String =
        remoteConfig.getString(key + "_" + remoteConfigSuffixInteractor.getConfig().suffix)
}
