/*
 * Chooses by switchIndex between a SupportDialogController (index 0) and a
 * LearningBannersConfigRepository (any other index). It pulls three dependencies from untyped
 * providers and casts each one to what that branch expects. A provider wired with the wrong type
 * for the index fails with ClassCastException inside get().
 */
package di.factory

import app.banners.LearningBannersConfigRepository
import com.google.gson.Gson
import torrafen.DialogInteractor
import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.subscription.UserSubscriptionLevelInteractor
import app.fragment.SupportDialogController
import app.galtavio.VkChatRouter
import javax.inject.Provider

class ChatAndRemoteConfigFactory(
    @JvmField val module: Any,
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    @JvmField val thirdProvider: Provider<*>,
    @JvmField val switchIndex: Int
) : Provider<Any> {
    override fun get(): Any = when (switchIndex) {
        0 -> {
            val userSubscriptionLevelInteractor = firstProvider.get() as UserSubscriptionLevelInteractor
            val vkChatRouter = secondProvider.get() as VkChatRouter
            val dialogInteractor = thirdProvider.get() as DialogInteractor
            // Constructor order differs from provider order: the second provider's VkChatRouter
            // goes first and the first provider's interactor second, so any reordering of
            // providers or arguments must keep this mapping.
            SupportDialogController(vkChatRouter, userSubscriptionLevelInteractor, dialogInteractor)
        }
        else -> {
            val getRemoteConfig = firstProvider.get() as ResultSource
            val gson = secondProvider.get() as Gson
            val remoteConfigSuffixInteractor = thirdProvider.get() as RemoteConfigHolder
            LearningBannersConfigRepository(getRemoteConfig, gson, remoteConfigSuffixInteractor)
        }
    }
}
