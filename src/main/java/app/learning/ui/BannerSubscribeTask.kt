/*
 * Runs the interactor's banner update for one banner id through asyncCompletable and registers the
 * subscription with the presenter so it is disposed on destroy. No result or error handler is
 * attached here.
 */
package app.learning.ui

import app.util2.asyncCompletable
import functions.ActionRunnable
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class BannerSubscribeTask(
    private val presenter: LearningPresenter,
    private val bannerId: String
) : ActionRunnable {

    override fun run() {
        presenter.disposeOnDestroy(
            presenter.learningBannerInteractor.updateBanner(
                bannerId,
            ).asyncCompletable().subscribe()
        )
    }
}
