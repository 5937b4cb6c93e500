/*
 * Click listener that calls openSection with an empty string, the index fixed at construction, and
 * 1.
 */
package app.learning.view2

import android.view.View
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment

class SubjectItemClickListener(
    private val fragment: SubjectFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openSection("", index, 1)
    }
}
