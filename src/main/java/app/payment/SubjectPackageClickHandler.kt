/*
 * Acts as the package click callback: it passes the chosen model to the fragment's selection
 * listener as it is at click time, and does nothing when that listener is null.
 */
package app.payment

import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages.SubjectPackagesFragment

/** Hands a package chosen on the packages page to the configuration screen's selection listener. */
class SubjectPackageClickHandler(
    private val fragment: SubjectPackagesFragment
) : (SelectSubjectPackageModel) -> Unit {
    override fun invoke(model: SelectSubjectPackageModel) {
        fragment.subjectSelectionListener?.onSubjectPackageSelected(model)
    }
}
