/*
 * Click callback that opens a section with the presenter's current subject uuid and access, plus
 * 0. Both values are read at click time, not at construction.
 */
package app.learning.view2

import android.view.View
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment

class SubjectItemOpenAction(
    private val fragment: SubjectFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openSection(
            fragment.presenter.subject.uuid,
            fragment.presenter.subject.access,
            0
        )
    }

}
