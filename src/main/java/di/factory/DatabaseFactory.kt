/*
 * Builds one of seven objects per get() call, chosen by providerId 0 to 5, and every other value
 * falls to the last case. A single untyped provider supplies the only dependency, so the type it
 * must yield changes with the id. For example, 2 needs a MaximaDatabase and 4 needs a Context.
 */
package di.factory

import android.content.Context
import androidx.room.Room
import app.config.HostInteractor
import app.prefs.UserPreferenceFlagReader
import app.prefs2.AppPreferences
import app.prefs2.Preferences
import app.host.CurrentHostProvider
import app.inject.StringResources
import app.pricing.SubscriptionPriceFormatter
import com.bumptech.glide.h_2
import config.ConfigModule
import di.core.CoreModule
import di.gift.GiftModule
import javax.inject.Provider
import api.GiftApi
import retrofit2.Retrofit
import ru.ixviza.androidapp.domain.storage.db.MaximaDatabase

/** Shared provider; [providerId] selects which binding is built. The module is only type-checked. */
class DatabaseFactory(
    val module: Any,
    val dependencyProvider: Provider<*>,
    val providerId: Int,
) : Provider<Any> {
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                module as CoreModule
                AppPreferences(
                    dependencyProvider.get() as Preferences
                )
            }
            1 -> {
                module as OkHttpLogger
                HostInteractor(
                    dependencyProvider.get() as CurrentHostProvider
                )
            }
            2 -> {
                module as ConfigModule
                (dependencyProvider.get() as MaximaDatabase).subjectBannerDao()
            }
            3 -> {
                module as GiftModule
                (dependencyProvider.get() as Retrofit).create(GiftApi::class.java)
            }
            4 -> {
                module as h_2
                // Each call builds a new Room database object named MaximaDatabase.
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when no
                // migration covers a schema version change, so stored data is lost.
                Room.databaseBuilder(
                    dependencyProvider.get() as Context,
                    MaximaDatabase::class.java,
                    "MaximaDatabase"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            5 -> {
                module as CoreModule
                SubscriptionPriceFormatter(dependencyProvider.get() as StringResources)
            }
            else -> {
                // Any id above 5 or below 0, for example 6, builds a UserPreferenceFlagReader.
                module as GiftModule
                UserPreferenceFlagReader(dependencyProvider.get() as AppPreferences)
            }
        }
    }
}
