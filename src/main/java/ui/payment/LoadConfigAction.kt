package ui.payment

import io.reactivex.Single
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter.SubjectsPaymentConfigurationPresenter
import app.util2.asyncSingle

class LoadConfigAction(private val presenter: SubjectsPaymentConfigurationPresenter) :
    () -> Unit {
    override fun invoke() {
        // Config and cached user class are zipped, so proceed runs only when both succeed; the
        // first failure goes to the presenter's error dialog instead.
        presenter.disposeOnDestroy(
            Single.zip(
                    presenter.buyScreenSubjectParamsConfigInteractor.getConfig(),
                    presenter.userClassCache.get(null)
                ) { t1, t2 -> Pair(t1, t2) }
                .asyncSingle()
                .subscribe({ (configuration, userClass) ->
                    presenter.viewState.showContentLoading(false)
                    presenter.proceed(
                        configuration,
                        userClass,
                    )
                }, { error -> presenter.handleError(error) })
        )
    }
}
