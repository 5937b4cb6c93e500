/*
 * Loads trainers through the presenter's interactor and routes every stage back to the presenter.
 * The success value reaches both onTrainersReceived and onTrainerReceived, errors are only logged,
 * and disposeOnDestroy ties the request to the presenter's lifetime.
 */
package app.list

import app.callbacks.ActionConsumer
import app.logging.AppLog
import app.util2.asyncSingle
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListPresenter

class TrainersLoadAction(
    private val presenter: TrainersListPresenter
) : () -> Unit {

    override fun invoke() {
        val trainersInteractor = presenter.trainersInteractor
        val disposable = trainersInteractor.getTrainers(0, 999, "")
            .asyncSingle()
            .doOnSubscribe(ActionConsumer(presenter, 15))
            .doOnSuccess(presenter::onTrainersReceived)
            .doFinally(presenter::onTrainersFinished)
            .subscribe(presenter::onTrainerReceived) { AppLog.rootTree.error(it) }
        presenter.disposeOnDestroy(disposable)
    }

}
