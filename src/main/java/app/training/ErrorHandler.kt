/*
 * An RxJava error consumer for the training presenter. It passes the error to handleError with a
 * ReloadAction that keeps the same forceReload flag, then hides the loading indicator.
 */
package app.training

import io.reactivex.functions.Consumer as RxConsumer
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter

class ErrorHandler(
    val presenter: TrainingPresenter,
    val forceReload: Boolean
) : RxConsumer<Throwable> {

    override fun accept(t: Throwable) {
        presenter.handleError(t, ReloadAction(presenter, forceReload))
        presenter.viewState.showLoading(false)
    }
}
