/*
 * A dialog button callback that asks the presenter to check the network. If the check proceeds, it
 * subscribes asynchronously to the profile cache load and registers the subscription so the
 * presenter disposes of it on destroy.
 */
package ralledex

import app.diagnostic3.PresenterActionRunnable
import app.rx.ResultConsumer
import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexPresenter
import app.ui.base.BaseBindingDialogFragment
import app.util2.asyncCompletable

class CheckNetworkAction(presenter: RalleDexPresenter) :
    (BaseBindingDialogFragment<*>) -> Unit {
    private val presenter: RalleDexPresenter
    override fun invoke(fragment: BaseBindingDialogFragment<*>) {
        presenter.checkNetworkAndProceed({
            presenter.disposeOnDestroy(
                presenter.profileInteractor.getCache().asyncCompletable().subscribe(
                    PresenterActionRunnable(presenter, 1),
                    ResultConsumer(presenter, 10)
                )
            )
        })
    }

    init {
        this.presenter = presenter
    }
}
