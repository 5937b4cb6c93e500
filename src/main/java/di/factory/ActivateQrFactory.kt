/*
 * Builds a SubscriptionDialogFactory for injection by pulling a VkChatRouter, a
 * TrialDaysInteractor and an ActivateQrCodeStore from their providers. Nothing is fetched until
 * get runs, so each call asks every provider again and constructs a new factory.
 */
package di.factory

import app.subscription.TrialDaysInteractor
import app.galtavio.VkChatRouter
import com.bumptech.glide.h_2
import torrafen.SubscriptionDialogFactory
import javax.inject.Provider
import app.cache.ActivateQrCodeStore

class ActivateQrFactory
(FragmentModule: h_2,
AddingSubscriptionProvider: Provider<VkChatRouter>,
SubscriptionManagerProvider: Provider<TrialDaysInteractor>,
VkExtensionsProvider: Provider<ActivateQrCodeStore>):
    Provider<SubscriptionDialogFactory> {
    private val _FragmentModule: h_2 = FragmentModule
    private val _AddingSubscriptionProvider: Provider<VkChatRouter> = AddingSubscriptionProvider
    private val _SubscriptionManagerProvider: Provider<TrialDaysInteractor> = SubscriptionManagerProvider
    private val _VkExtensionsProvider: Provider<ActivateQrCodeStore> = VkExtensionsProvider

    // The constructor call cannot produce null despite the nullable return type, and the argument
    // order must match the SubscriptionDialogFactory constructor.
    override fun get(): SubscriptionDialogFactory? {
        return SubscriptionDialogFactory(_AddingSubscriptionProvider.get(), _SubscriptionManagerProvider.get(), _VkExtensionsProvider.get())
    }
}
