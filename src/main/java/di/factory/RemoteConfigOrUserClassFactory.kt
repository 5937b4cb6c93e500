/*
 * Builds either a FreemiumConfigProvider or a UserClassesRepository from four untyped providers,
 * with switchId deciding both the class and the type each provider slot must hold.
 */
package di.factory

import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.repository.AuthRepository
import com.google.gson.Gson
import app.userclass.UserClassFromCacheInteractor
import app.userclass.UserClassListSource
import app.userclass.UserClassUpdateSource
import app.userclasses.UserClassesRepository
import app.cache.UserClassStore
import app.userclass.FreemiumConfigProvider
import javax.inject.Provider

/** Provides [FreemiumConfigProvider] or [UserClassesRepository], chosen by [switchId]. */
class RemoteConfigOrUserClassFactory(
    val module: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val fourthProvider: Provider<*>,
    val switchId: Int,
) : Provider<Any> {

    /**
     * Both branches reuse the same four slots with different types, so a factory wired for one
     * branch throws ClassCastException if given the other id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (switchId) {
        // Only 0 picks this branch; any other id builds the repository.
        0 -> FreemiumConfigProvider(
            firstProvider.get() as ResultSource,
            secondProvider.get() as Gson,
            thirdProvider.get() as RemoteConfigHolder,
            fourthProvider.get() as UserClassStore,
        )
        else -> UserClassesRepository(
            firstProvider.get() as UserClassFromCacheInteractor,
            secondProvider.get() as UserClassUpdateSource,
            thirdProvider.get() as AuthRepository,
            fourthProvider.get() as UserClassListSource,
        )
    }
}
