/*
 * Builds either a LogUploader or a SubjectBannersConfigRepository from three untyped providers,
 * with switchId choosing the class and so the type each slot must supply.
 */
package di.factory

import app.common.Labeled
import app.repository.LogUploader
import app.settings.flags.ConnectionStateChecker
import app.banners.SubjectBannersConfigRepository
import app.config.RemoteConfigHolder
import app.config.ResultSource
import com.google.gson.Gson
import javax.inject.Provider
import logging.LogFileProvider

/** Provides [LogUploader] or [SubjectBannersConfigRepository], chosen by [switchId]. */
class UserLoggedInAndRemoteConfigFactory(
    val module: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val switchId: Int,
) : Provider<Any> {

    /**
     * Id 0 selects LogUploader; any other id, such as 1, casts the slots to ResultSource, Gson and
     * RemoteConfigHolder and throws ClassCastException on a mismatch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (switchId) {
        0 -> LogUploader(
            firstProvider.get() as LogFileProvider,
            secondProvider.get() as Labeled,
            thirdProvider.get() as ConnectionStateChecker,
        )
        else -> SubjectBannersConfigRepository(
            firstProvider.get() as ResultSource,
            secondProvider.get() as Gson,
            thirdProvider.get() as RemoteConfigHolder,
        )
    }
}
