/*
 * Loads gift subjects and the gift analytics config together and shows a loader while they load.
 * It then gives the presenter's view only the subjects whose codes the config does not ignore.
 */
package talverix

import app.logging.AppLog
import app.util2.asyncSingle
import io.reactivex.Single
import ru.ixviza.androidapp.presentation.screens.gifts.choosesubject.ChooseTalveRixBottomSheetPresenter

class LoadGiftSubjectsAction(private val presenter: ChooseTalveRixBottomSheetPresenter) :
    Function0<Unit> {

    override fun invoke() {
        presenter.run {
            Single.zip(
                presenter.giftSubjectsInteractor.getSubjects(),
                presenter.giftAnalytics.getConfig(),
                ::Pair
            )
                .asyncSingle()
                .doOnSubscribe {
                    // The view state keeps the call for a view that attaches later.
                    presenter.viewState.showLoading(true)
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the loader is hidden in
                    // every case.
                    presenter.viewState.showLoading(false)
                }
                .subscribe(
                    {
                        // For example, subjects coded a, b and c with the ignore list [b] give [a,
                        // c].
                        presenter.viewState.setSubjects(it.first.filter { subject -> subject.code !in it.second.subjectsIgnoreList })
                    },
                    {
                        // If either source fails, only this log line runs and no subject list is
                        // set.
                        AppLog.rootTree.debug("Gift subjects loading error: $it")
                    }
                ).disposeOnDestroy()
        }
    }
}
