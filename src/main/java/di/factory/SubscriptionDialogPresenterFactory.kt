/*
 * Wires a SubscriptionDialogPresenter from six collaborators: the subscription dialogs interactor,
 * freemium classes config, user subscription level, a DialogDispatcher, AppPreferences and the
 * current host provider. All of them stay behind providers until get runs, when each is resolved
 * once and handed to a newly built presenter.
 */
package di.factory

import app.host.CurrentHostProvider
import app.prefs2.AppPreferences
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.userclass.FreemiumClassesConfigInteractor
import com.bumptech.glide.h_2
import torrafen.DialogDispatcher
import torrafen.SubscriptionDialogPresenter
import javax.inject.Provider

class SubscriptionDialogPresenterFactory
/**
 * What each parameter supplies is fixed by its Provider type argument, and its position must match
 * the argument order in get.
 */
constructor(App2Module: h_2,
DialogsProvider: Provider<SubscriptionDialogsInteractor>,
VkExportProvider: Provider<FreemiumClassesConfigInteractor>,
DataModule2Provider: Provider<UserSubscriptionLevelInteractor>,
FragmentModuleProvider: Provider<DialogDispatcher>,
VkExportHelperProvider: Provider<AppPreferences>,
ConnectivityModuleProvider: Provider<CurrentHostProvider>):
    Provider<SubscriptionDialogPresenter> {
    private val _App2Module: h_2 = App2Module
    private val _DialogsProvider: Provider<SubscriptionDialogsInteractor> = DialogsProvider
    private val _VkExportProvider: Provider<FreemiumClassesConfigInteractor> = VkExportProvider
    private val _DataModule2Provider: Provider<UserSubscriptionLevelInteractor> = DataModule2Provider
    private val _FragmentModuleProvider: Provider<DialogDispatcher> = FragmentModuleProvider
    private val _VkExportHelperProvider: Provider<AppPreferences> = VkExportHelperProvider
    private val _ConnectivityModuleProvider: Provider<CurrentHostProvider> = ConnectivityModuleProvider

    // Returns a new presenter on each call; although the return type is nullable, this path never
    // returns null.
    override fun get(): SubscriptionDialogPresenter? {
        return SubscriptionDialogPresenter(_DialogsProvider.get(), _VkExportProvider.get(), _DataModule2Provider.get(), _FragmentModuleProvider.get(), _VkExportHelperProvider.get(), _ConnectivityModuleProvider.get())
    }
}
