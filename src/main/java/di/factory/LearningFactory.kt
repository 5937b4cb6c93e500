/*
 * Builds one of four objects per get() call, chosen by providerId: a RateShowResetter, a
 * SelnodexActivator, a GiftRepository2, or for any other value a SubjectsConfigurationFileCache.
 * Each takes two dependencies, read from firstProvider and then secondProvider, and the types they
 * must yield change with the id.
 */
package di.factory

import android.content.Context
import app.selnodex.SelnodexActivator
import app.common.OptionalDescribed
import app.gift2.GiftRepository2
import app.host.CurrentHostProvider
import app.pricing.SubjectsConfigurationFileCache
import app.jaldavex.ScreenCountPreference
import app.jaldavex.TimestampPreference
import app.rateapp.RateShowResetter
import com.bumptech.glide.h_2
import com.google.gson.Gson
import di.core.CoreModule
import data.DataModule
import di.gift.GiftModule
import javax.inject.Provider
import api.GiftApi
import ru.ixviza.androidapp.model.mappers.gift.GiftResponseToModelMapper

/** Shared provider; [providerId] selects which binding is built. The module is only type-checked. */
class LearningFactory(
    val module: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val providerId: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                // The module cast only checks the type, and a module of another class throws
                // ClassCastException before either provider is called.
                module as h_2
                RateShowResetter(
                    firstProvider.get() as ScreenCountPreference,
                    secondProvider.get() as TimestampPreference
                )
            }
            1 -> {
                module as DataModule
                SelnodexActivator(
                    firstProvider.get() as CurrentHostProvider,
                    secondProvider.get() as OptionalDescribed
                )
            }
            2 -> {
                module as GiftModule
                // Id 2 expects a GiftApi from the first provider and the gift response mapper from
                // the second.
                GiftRepository2(
                    firstProvider.get() as GiftApi,
                    secondProvider.get() as GiftResponseToModelMapper
                )
            }
            else -> {
                // This branch is reached for any id other than 0, 1 and 2, and the first provider
                // then yields Gson and the second a Context.
                module as CoreModule
                SubjectsConfigurationFileCache(
                    firstProvider.get() as Gson,
                    secondProvider.get() as Context
                )
            }
        }
    }

}
