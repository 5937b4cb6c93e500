/*
 * Maps a switchId to one of seven bindings, each built from exactly two untyped providers whose
 * expected types change with the branch. Every branch constructs a new object on each call, and
 * the factory caches nothing.
 */
package di.factory

import android.content.Context
import app.banners.InitialSurveyCodeCache
import app.cache.SubscriptionLevelsStore
import app.config.RemoteConfigRepository
import app.config.RemoteConfigSuffixInteractorImpl
import app.config.RemoteConfigSuffixStore
import app.notifications.UserNotificationTagsInteractor
import app.prefs2.AppPreferences
import app.prefs2.SharedPreferencesStore
import app.jaldavex.RateStateChangeSessionCountStore
import auth.AuthInteractor
import app.repository.AuthRepository
import app.settings.flags.IsTestContentAllowed
import app.subscription.UserSubscriptionLevelInteractor
import app.subscription.SubscriptionAccessChecker
import com.google.gson.Gson
import javax.inject.Provider

/** Provides the binding selected by [switchId] from two dependencies. */
class SwitchingServiceFactory(
    val module: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val switchId: Int,
) : Provider<Any> {

    /**
     * Ids 0 through 5 are explicit; any other id, such as 6 or 9, builds InitialSurveyCodeCache
     * and casts its providers to AppPreferences and Context.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (switchId) {
        0 -> UserNotificationTagsInteractor(
            firstProvider.get() as AppPreferences,
            secondProvider.get() as UserSubscriptionLevelInteractor,
        )
        // Only this branch adds fixed arguments: the string and the integer are literals, so every
        // store built here gets the same name and value.
        1 -> SharedPreferencesStore(
            firstProvider.get() as Context,
            "PREFERENCES_USER_FILE_NAME",
            0,
            secondProvider.get() as Gson,
        )
        // The first slot holds Gson and the second Context here, the reverse of branch 1, so
        // providers must be wired to match the id.
        2 -> RateStateChangeSessionCountStore(
            firstProvider.get() as Gson,
            secondProvider.get() as Context,
        )
        3 -> RemoteConfigSuffixInteractorImpl(
            firstProvider.get() as RemoteConfigSuffixStore,
            secondProvider.get() as RemoteConfigRepository,
        )
        4 -> SubscriptionAccessChecker(
            firstProvider.get() as SubscriptionLevelsStore,
            secondProvider.get() as IsTestContentAllowed,
        )
        5 -> AuthInteractor(
            firstProvider.get() as AuthRepository,
            secondProvider.get() as AppPreferences,
        )
        else -> InitialSurveyCodeCache(
            firstProvider.get() as AppPreferences,
            secondProvider.get() as Context,
        )
    }
}
