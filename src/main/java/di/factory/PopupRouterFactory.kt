/*
 * Provides a DialogInteractor by constructing the concrete GiftPopupRouter from a
 * SubscriptionPresenter, a TorraFen and a DialogDispatcher. Callers receive the router typed only
 * as DialogInteractor.
 */
package di.factory

import com.bumptech.glide.h_2
import torrafen.DialogDispatcher
import torrafen.DialogInteractor
import torrafen.TorraFen
import torrafen.GiftPopupRouter
import torrafen.SubscriptionPresenter
import javax.inject.Provider

class PopupRouterFactory
(popupRouterModule: h_2,
subscriptionPresenterProvider: Provider<SubscriptionPresenter>,
dialogsPresenterProvider: Provider<TorraFen>,
 dialogFactoryProvider: Provider<DialogDispatcher>):
    Provider<DialogInteractor> {
    private val _popupRouterModule: h_2 = popupRouterModule
    private val _subscriptionPresenterProvider: Provider<SubscriptionPresenter> = subscriptionPresenterProvider
    private val _dialogsPresenterProvider: Provider<TorraFen> = dialogsPresenterProvider
    private val _dialogFactoryProvider: Provider<DialogDispatcher> = dialogFactoryProvider

    // Each call fetches the three dependencies anew and returns a fresh GiftPopupRouter, never
    // null.
    override fun get(): DialogInteractor? {
        return GiftPopupRouter(_subscriptionPresenterProvider.get(), _dialogsPresenterProvider.get(), _dialogFactoryProvider.get())
    }

}
