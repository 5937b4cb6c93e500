/*
 * Shows gift subjects as rows, with a check mark on the one selected subject. Each bind attaches a
 * SubjectClickListener that changes the selection and redraws the list.
 */
package talverix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.view.loadImageWithPlaceholder
import binding.ItemSubjectGiftChooseBinding
import ru.ixviza.androidapp.model.domain.learning.Subject
import ui.recycler.BaseListAdapter
import ui.recycler.BaseListAdapter.BaseViewHolder

class SubjectsAdapter : BaseListAdapter<Subject, BaseViewHolder<Subject>>() {

    /**
     * Null means nothing is selected, so no row shows the check mark.
     */
    var selectedSubject: Subject? = null
    var onSelectionChanged: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Subject> {
        val binding = ItemSubjectGiftChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SubjectViewHolder(binding)
    }

    inner class SubjectViewHolder(private val binding: ItemSubjectGiftChooseBinding) :
        BaseViewHolder<Subject>(binding) {

        override fun bind(item: Subject) {
            binding.subjectNameTextView.text = item.name
            binding.subjectIconImageView.loadImageWithPlaceholder(item.icon, null)

            // Rows are matched to the selection by uuid, so a subject object from a reloaded list
            // still shows as selected.
            if (item.uuid == selectedSubject?.uuid) {
                binding.checkedImageView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the check mark's space, so the row layout does not shift.
                binding.checkedImageView.visibility = View.INVISIBLE
            }

            binding.root.setOnClickListener(SubjectClickListener(this@SubjectsAdapter, item))
        }
    }
}
