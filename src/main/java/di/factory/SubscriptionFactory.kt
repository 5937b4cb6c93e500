/*
 * Assembles a SubscriptionAccessManager from eleven typed providers, taking one value from each
 * and passing them in the constructor's order. The factory keeps no cache, so each get yields a
 * distinct manager, while whether its dependencies are shared depends on how their own providers
 * are scoped.
 */
package di.factory

import app.selnodex.SubscriptionAccessManager
import app.selnodex.SubscriptionStateMapper
import app.common.Identifiable
import app.common.Labeled
import app.common.OptionalDescribed
import app.gift2.GiftConfigInteractor
import app.gift2.GiftRepository
import auth.AuthInteractor
import app.repository.SubscriptionRepository
import app.subscription.ProfileRepository
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import data.DataModule
import javax.inject.Provider

/** Provides [SubscriptionAccessManager]. */
class SubscriptionFactory(
    val module: DataModule,
    val accessActionInteractorProvider: Provider<SubscriptionStateMapper>,
    val authInteractorProvider: Provider<AuthInteractor>,
    val updateSelnodexProfileProvider: Provider<ProfileRepository>,
    val userUuidInteractorProvider: Provider<OptionalDescribed>,
    val userPhoneNumberInteractorProvider: Provider<Labeled>,
    val userFirstNameInteractorProvider: Provider<Identifiable>,
    val subscriptionSubjectsRepositoryProvider: Provider<SubscriptionRepository>,
    val userSubscriptionLevelInteractorProvider: Provider<UserSubscriptionLevelInteractor>,
    val subscriptionDialogsInteractorProvider: Provider<SubscriptionDialogsInteractor>,
    val giftRepositoryProvider: Provider<GiftRepository>,
    val giftConfigInteractorProvider: Provider<GiftConfigInteractor>,
) : Provider<SubscriptionAccessManager> {

    /**
     * Every provider is asked in turn, left to right; if one throws, construction stops, the
     * exception reaches the caller of get, and the providers earlier in the list have already been
     * invoked.
     */
    override fun get(): SubscriptionAccessManager = SubscriptionAccessManager(
        accessActionInteractorProvider.get(),
        authInteractorProvider.get(),
        updateSelnodexProfileProvider.get(),
        userUuidInteractorProvider.get(),
        userPhoneNumberInteractorProvider.get(),
        userFirstNameInteractorProvider.get(),
        subscriptionSubjectsRepositoryProvider.get(),
        userSubscriptionLevelInteractorProvider.get(),
        subscriptionDialogsInteractorProvider.get(),
        giftRepositoryProvider.get(),
        giftConfigInteractorProvider.get(),
    )
}
