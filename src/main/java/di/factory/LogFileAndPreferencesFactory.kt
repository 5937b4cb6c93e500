/*
 * Builds either a FileLogTree over a LogFileProvider or a SecondaryUrlProvider over
 * AppPreferences, from one untyped provider chosen by switchId.
 */
package di.factory

import app.common.SecondaryUrlProvider
import app.prefs2.AppPreferences
import javax.inject.Provider
import logging.FileLogTree
import logging.LogFileProvider

/** Provides one of two [AppModule] bindings, chosen by [switchId]. */
class LogFileAndPreferencesFactory(
    val module: AppModule,
    val provider: Provider<*>,
    val switchId: Int,
) : Provider<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (switchId) {
        // Only id 0 lands here; every other value builds the URL provider.
        0 -> FileLogTree(provider.get() as LogFileProvider)
        else -> SecondaryUrlProvider(provider.get() as AppPreferences)
    }
}
