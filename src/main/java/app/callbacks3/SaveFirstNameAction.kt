/*
 * Saves a first name through presenter.saveFirstName and discards the saved value. On completion,
 * DeferredAction kind 0 closes the name edit view, and errors go to a DeepLinkCallbackConsumer
 * built with kind 2.
 */
package app.callbacks3

import app.deeplink.DeepLinkCallbackConsumer
import app.util2.asyncCompletable
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNamePresenter

class SaveFirstNameAction(
    private val presenter: EditNamePresenter,
    private val name: String
) : () -> Unit {
    override fun invoke() {
        val single = presenter.saveFirstName.saveName(name)
        val completable = single.ignoreElement()
        val async = completable.asyncCompletable()
        val view = presenter.viewState as NameEditView
        val action = DeferredAction(view, 0)
        val onError = DeepLinkCallbackConsumer(presenter, name, 2)
        val subscription = async.subscribe(action, onError)
        presenter.disposeOnDestroy(subscription)
    }
}
