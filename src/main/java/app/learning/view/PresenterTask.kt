/*
 * Rx Action that runs one completion step picked by an integer code. Codes 0 to 3, and any
 * unlisted code, turn off a loading or shimmer indicator on a presenter's view. Code 4 logs and
 * then invokes a function. The target must have the type its code expects, or the cast throws
 * ClassCastException.
 */
package app.learning.view

import app.logging.AppLog
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataPresenter
import ru.ixviza.androidapp.presentation.screens.gifts.choosesubject.ChooseTalveRixBottomSheetPresenter
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter

class PresenterTask(private val target: Any, private val actionType: Int) : io.reactivex.functions.Action {

    override fun run() {
        // Any value other than 0 to 4 falls to the else branch and is treated as a
        // UserClassesPresenter.
        when (actionType) {
            0 -> {
                (target as PopularVideoListPresenter).getViewState().setLoading(false)
            }
            1 -> {
                (target as InputUserDataPresenter).getViewState().showLoading(false)
            }
            2 -> {
                (target as ChooseTalveRixBottomSheetPresenter).getViewState().showLoading(false)
            }
            3 -> {
                (target as SubjectPresenter).getViewState().showContinueBlockShimmer(false)
            }
            // For this code the target is a no-argument function, not a presenter, and the log
            // line is written before it runs.
            4 -> {
                AppLog.rootTree.info("Selected subject types saved")
                (target as () -> Unit)()
            }
            else -> (target as UserClassesPresenter).getViewState().showLoading(false)
        }
    }

}
