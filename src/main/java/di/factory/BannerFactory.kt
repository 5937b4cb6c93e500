/*
 * Builds one of two objects on each get() call, chosen by providerId: 0 gives a
 * BlackListBannerRepositoryImpl from a DAO and two mappers, and any other value gives a
 * RemoteBuyScreenSubjectParamsProvider. The same three untyped providers feed both cases, so the
 * type each must yield depends on the id.
 */
package di.factory

import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.db.dao.BlackListBannerDao
import app.payment.config.RemoteBuyScreenSubjectParamsProvider
import app.repository.BlackListBannerRepositoryImpl
import com.google.gson.Gson
import di.core.CoreModule
import data.DataModule
import javax.inject.Provider
import ru.ixviza.androidapp.model.mappers.banners.BlackListEntityToModelMapper
import ru.ixviza.androidapp.model.mappers.banners.CampaignCodeToEntityMapper

/** Shared provider; [providerId] selects which binding is built. The module is only type-checked. */
class BannerFactory(
    val module: Any,
    val daoProvider: Provider<*>,
    val blackListMapperProvider: Provider<*>,
    val campaignMapperProvider: Provider<*>,
    val providerId: Int,
) : Provider<Any> {
    /**
     * The branches return unrelated types, so the when expression widens to Any, and this
     * suppresses the warning for that widening.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                // A failing cast throws ClassCastException before any provider is read.
                module as DataModule
                BlackListBannerRepositoryImpl(
                    daoProvider.get() as BlackListBannerDao,
                    blackListMapperProvider.get() as BlackListEntityToModelMapper,
                    campaignMapperProvider.get() as CampaignCodeToEntityMapper,
                )
            }
            else -> {
                module as CoreModule
                // Any id other than 0, for example 1 or -5, lands here, so daoProvider must yield
                // a ResultSource and blackListMapperProvider a Gson.
                RemoteBuyScreenSubjectParamsProvider(
                    daoProvider.get() as ResultSource,
                    blackListMapperProvider.get() as Gson,
                    campaignMapperProvider.get() as RemoteConfigHolder,
                )
            }
        }
    }

}
