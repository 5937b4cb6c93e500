/*
 * Dialog callback that clears the cached subjects configuration and then pops the activity's back
 * stack twice; when the fragment has no activity, only the clearing happens.
 */
package app.mvp

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment

class ClosePaymentScreenAction(
    private val fragment: SubjectsPaymentFragment
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(it: BaseBindingDialogFragment<*>) {
        fragment.presenter.subjectsConfigurationCacheInteractor.clearConfiguration()

        fragment.activity?.supportFragmentManager?.popBackStack()
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
