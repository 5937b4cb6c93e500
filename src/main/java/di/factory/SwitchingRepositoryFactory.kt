/*
 * Maps a switchId to one of eight bindings, each made from a single untyped provider. Six branches
 * construct a new object; two instead extract an existing value, the Router's command queue and a
 * section DAO, and guard it against null.
 */
package di.factory

import app.banners.CrmCodeRepository
import app.common.OptionalUrlProvider
import app.config.MobileConfigEndpointProvider
import app.config.RemoteConfigSuffixStore
import app.prefs2.AppPreferences
import app.rating.RateAppVersionSaver
import app.jaldavex.LaunchCountPreference
import app.repository.ResetRepository
import app.settings.flags.PrefsFlagChecker
import java.util.Objects
import javax.inject.Provider
import navigation2.Holder
import navigation2.Router
import ru.ixviza.androidapp.domain.storage.db.MaximaDatabase
import ru.ixviza.androidapp.model.mappers.TrainerSingleResponseToEntityMapperImpl
import ru.ixviza.androidapp.model.mappers.trainer.TrainerStatisticResponseToModelMapper

/** Provides the binding selected by [switchId] from a single dependency. */
class SwitchingRepositoryFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchId: Int,
) : Provider<Any> {

    /**
     * Ids 0 to 6 have their own branches; 7 and any other value, including negatives, reach else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (switchId) {
        0 -> OptionalUrlProvider(provider.get() as AppPreferences)
        1 -> CrmCodeRepository(provider.get() as ResetRepository)
        2 -> {
            val holder = provider.get() as Holder<*>
            // holder.value is cast to Router, so a Holder around anything else fails here, before
            // the null check.
            val commandQueue = (holder.value as Router).commandQueue
            // A null queue becomes a NullPointerException with this message instead of being
            // returned.
            Objects.requireNonNull(commandQueue, "Cannot return null from a non-@Nullable @Provides method")
            commandQueue
        }
        3 -> RateAppVersionSaver(provider.get() as LaunchCountPreference)
        4 -> MobileConfigEndpointProvider(provider.get() as RemoteConfigSuffixStore)
        5 -> PrefsFlagChecker(provider.get() as AppPreferences)
        6 -> {
            val dao = (provider.get() as MaximaDatabase).sectionDao()
            // Same null guard as branch 2, applied to whatever sectionDao returned.
            Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
            dao
        }
        else -> TrainerSingleResponseToEntityMapperImpl(
            provider.get() as TrainerStatisticResponseToModelMapper,
        )
    }
}
