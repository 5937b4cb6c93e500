/*
 * Runs the same retry flow as CheckNetworkAction, but holds the RalleDexFragment and reads its
 * presenter at each invocation, so the presenter current at click time is used. The callback
 * checks the network, then loads the profile cache asynchronously and hands the subscription to
 * disposeOnDestroy.
 */
package ralledex

import app.diagnostic3.PresenterActionRunnable
import app.rx.ResultConsumer
import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexFragment
import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexPresenter
import app.ui.base.BaseBindingDialogFragment
import app.util2.asyncCompletable

class CheckNetworkOnRetryAction(fragment: RalleDexFragment) :
    (BaseBindingDialogFragment<*>) -> Unit {
    private val fragment: RalleDexFragment
    override fun invoke(fragment: BaseBindingDialogFragment<*>) {
        val presenter: RalleDexPresenter = this.fragment.presenter
        presenter.checkNetworkAndProceed({
            presenter.disposeOnDestroy(
                (
                    presenter.profileInteractor.getCache()
                ).asyncCompletable().subscribe(
                    PresenterActionRunnable(presenter, 1),
                    ResultConsumer(presenter, 10)
                )
            )
        })
    }

    init {
        this.fragment = fragment
    }
}
