/*
 * Supplies a GiftPopupFactory assembled from a VkChatRouter, a UserSubscriptionLevelInteractor and
 * an OnboardingScreenFactory, each fetched from its own provider at the moment get runs. No
 * instance is kept, so every get call produces a fresh GiftPopupFactory.
 */
package di.factory

import app.onboarding.OnboardingScreenFactory
import app.subscription.UserSubscriptionLevelInteractor
import app.galtavio.VkChatRouter
import com.bumptech.glide.h_2
import torrafen.GiftPopupFactory
import javax.inject.Provider

class ChatRouterFactory
(audioModule: h_2,
audioExtensionsModule: Provider<VkChatRouter>,
audioUtilsModule: Provider<UserSubscriptionLevelInteractor>,
 audioProvider: Provider<OnboardingScreenFactory>):
    Provider<GiftPopupFactory> {
    private val _audioModule: h_2 = audioModule
    private val _audioExtensionsModule: Provider<VkChatRouter> = audioExtensionsModule
    private val _audioUtilsModule: Provider<UserSubscriptionLevelInteractor> = audioUtilsModule
    private val _audioProvider: Provider<OnboardingScreenFactory> = audioProvider

    // Callers always receive an instance here, since a constructor call never yields null.
    override fun get(): GiftPopupFactory? {
        return GiftPopupFactory(_audioExtensionsModule.get(), _audioUtilsModule.get(), _audioProvider.get())
    }
}
