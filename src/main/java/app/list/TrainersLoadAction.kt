package app.list

import app.logging.AppLog
import app.util2.asyncMaybe
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListPresenter

class TrainersLoadAction(
    private val presenter: TrainersListPresenter
) : () -> Unit {

    override fun invoke() {
        val trainersInteractor = presenter.trainersRepository
        val disposable = trainersInteractor.getTrainers()
            .asyncMaybe()
            .doOnSuccess(presenter::onTrainersReceived)
            .doFinally(presenter::onTrainersFinished)
            .subscribeOrLogError(presenter::onTrainerReceived) { AppLog.rootTree.e(it) }
        // Disposal is tied to the presenter's destroy so the request cannot call back into a
        // destroyed presenter.
        presenter.disposeOnDestroy(disposable)
    }

}
