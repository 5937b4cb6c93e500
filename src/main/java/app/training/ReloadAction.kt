/*
 * A dialog callback that ignores the dialog it is given and asks the training presenter to load
 * questions again with the stored forceReload flag.
 */
package app.training

import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter

class ReloadAction(
    val presenter: TrainingPresenter,
    val forceReload: Boolean
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(fragment: BaseBindingDialogFragment<*>) {
        presenter.apply { loadQuestions(forceReload) }
    }
}
