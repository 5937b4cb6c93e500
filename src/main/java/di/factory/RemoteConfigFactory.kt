/*
 * Builds one of two objects from three upstream providers, each read once per call in declaration
 * order. Case 0 yields a subscription dialogs interactor, and any other caseId yields a diagnostic
 * banners config repository.
 */
package di.factory

import app.banners.DiagnosticBannersConfigRepository
import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.cache.ActivateQrCodeStore
import app.subscription.DefaultSubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.prefs2.AppPreferences
import com.google.gson.Gson
import javax.inject.Provider

class RemoteConfigFactory(
    val module: Any,
    val dependency: Provider<*>,
    val secondDependency: Provider<*>,
    val thirdDependency: Provider<*>,
    val caseId: Int
) : Provider<Any> {
    /**
     * The three providers mean different things in each case. Each must return the type its
     * position is cast to in the chosen branch, or the cast throws.
     */
    override fun get(): Any = when (caseId) {
        0 -> DefaultSubscriptionDialogsInteractor(
            (dependency.get() as AppPreferences), (secondDependency.get() as UserSubscriptionLevelInteractor),
            (thirdDependency.get() as ActivateQrCodeStore)
        )
        else -> DiagnosticBannersConfigRepository(
            (dependency.get() as ResultSource), (secondDependency.get() as Gson),
            (thirdDependency.get() as RemoteConfigHolder)
        )
    }
}
