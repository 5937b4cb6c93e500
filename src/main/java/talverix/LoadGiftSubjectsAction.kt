package talverix

import app.logging.AppLog
import app.util2.asyncMaybe
import da.v_2
import ru.ixviza.androidapp.presentation.screens.gifts.choosesubject.ChooseTalveRixBottomSheetPresenter

class LoadGiftSubjectsAction(private val presenter: ChooseTalveRixBottomSheetPresenter) :
    Function0<Unit> {

    override fun invoke() {
        // Both loads are combined into one Pair of subjects and config. Tying the subscription to
        // the presenter disposes it on destroy.
        presenter.disposeOnDestroy(
            v_2.u(
                presenter.learningRepository.getSubjects(),
                presenter.giftConfigInteractor.getConfig(),
                ::Pair
            )
                .asyncMaybe()
                .g {
                    // The view is null once detached, so progress calls are skipped then.
                    presenter.view?.showProgress()
                }
                .e {
                    presenter.view?.hideProgress()
                }
                .q(
                    {
                        presenter.view?.subjectsLoaded(it.first, it.second)
                    },
                    {
                        // A failure is only logged, and the view gets no subjects.
                        AppLog.rootTree.log("Gift subjects loading error: $it")
                    }
                )
        )
    }
}
