/*
 * Reads one named value from a remote config that is already loaded, parses it with Gson into the
 * requested class and returns the name alongside the result.
 */
package app.callbacks

import app.config.ChatConfigReader
import app.config.RemoteConfigHolder
import com.google.gson.Gson
import kotlin.reflect.KClass

/**
 * Reads one remote config value, named [configName] with the current suffix, as a config object;
 * an unset value reads as null.
 */
class ConfigSaveAction(
    private val gson: Gson,
    private val remoteConfigSuffixInteractor: RemoteConfigHolder,
    private val configName: String,
) {
    /** The config read, kept with the name it was read under. */
    class Loaded<T : Any>(val name: String, val config: T?)

    operator fun <T : Any> invoke(remoteConfig: f8.a_2, type: KClass<T>): Loaded<T> {
        val json = ChatConfigReader.readConfigJson(remoteConfig, configName, remoteConfigSuffixInteractor)
        /**
         * Only an empty string reads as null; malformed JSON makes Gson throw instead.
         */
        return Loaded(configName, if (json.isEmpty()) null else gson.fromJson(json, type.java))
    }
}
