/*
 * Builds one of three objects per get() call, chosen by providerId. Id 0 gives a CRM campaign
 * repository from the API and a mapper, 1 gives a RateAppVersionStore from Gson and a Context, and
 * any other value gives a PurchaseInteractor. The first and second providers supply the
 * constructor arguments in that order.
 */
package di.factory

import android.content.Context
import app.common.OptionalDescribed
import app.jaldavex.RateAppVersionStore
import app.repository.CrmCampaignRepositoryImpl
import app.repository.PurchaseRepository
import com.bumptech.glide.h_2
import com.google.gson.Gson
import config.ConfigModule
import javax.inject.Provider
import app.api.CrmApi
import purchase.PurchaseInteractor
import ru.ixviza.androidapp.model.mappers.banners.CrmCampaignCodeToModelMapper

/** Shared provider; [providerId] selects which binding is built. The module is only type-checked. */
class PurchaseFactory(
    val module: Any,
    val firstDependencyProvider: Provider<*>,
    val secondDependencyProvider: Provider<*>,
    val providerId: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                // Only a CiceroneModule passes this cast, and any other module throws
                // ClassCastException before either provider is read.
                module as CiceroneModule
                CrmCampaignRepositoryImpl(
                    firstDependencyProvider.get() as CrmApi,
                    secondDependencyProvider.get() as CrmCampaignCodeToModelMapper,
                )
            }
            1 -> {
                module as h_2
                RateAppVersionStore(
                    firstDependencyProvider.get() as Gson,
                    secondDependencyProvider.get() as Context
                )
            }
            else -> {
                // Any id other than 0 and 1, for example 2 or -1, lands here.
                module as ConfigModule
                PurchaseInteractor(
                    firstDependencyProvider.get() as PurchaseRepository,
                    secondDependencyProvider.get() as OptionalDescribed
                )
            }
        }
    }

}
