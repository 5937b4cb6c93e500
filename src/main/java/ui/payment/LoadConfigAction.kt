package ui.payment

import io.reactivex.rxjava3.core.Single
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter.SubjectsPaymentConfigurationPresenter
import util.asyncMaybe

class LoadConfigAction(private val presenter: SubjectsPaymentConfigurationPresenter) :
    () -> Unit {
    override fun invoke() {
        // Config and cached user class are zipped, so proceed runs only when both succeed; the
        // first failure goes to the view's onError instead.
        presenter.disposeOnDestroy(
            Single.zip(
                    presenter.buyScreenSubjectParamsConfigInteractor.getConfig(),
                    presenter.userClassCache.getCached()
                ) { t1, t2 -> Pair(t1, t2) }
                .asyncMaybe()
                .subscribe({ (configuration, userClass) ->
                    presenter.viewState.hideLoading()
                    presenter.proceed(
                        configuration,
                        userClass,
                    )
                }, presenter.viewState::onError)
        )
    }
}
