/*
 * Marks the clicked subject as the adapter's selection and redraws every row. The change callback
 * fires before the new selection is stored.
 */
package talverix

import android.view.View
import ru.ixviza.androidapp.model.domain.learning.Subject

class SubjectClickListener(private val adapter: SubjectsAdapter, private val subject: Subject) :
    View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onSelectionChanged?.invoke()
        adapter.selectedSubject = subject
        adapter.notifyDataSetChanged()
    }
}
