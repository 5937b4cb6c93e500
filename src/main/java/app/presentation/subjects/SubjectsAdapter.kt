/*
 * Lists subject chips, each with a name and an icon decoded from a base64 data string, and tracks
 * chosen rows by adapter position in selectedPositions. Once the number of selected positions
 * equals selectionLimit, every unselected row is greyed out and loses its click listener, while
 * selected and other rows below the limit get a ChipSelectionClickListener built from the adapter,
 * holder and model. View holders are built by manual child-view lookup that throws when the layout
 * lacks a required view.
 */
package app.presentation.subjects

import ui.recycler.BaseListAdapter.BaseViewHolder
import android.util.Base64
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.onboarding.listeners.ChipSelectionClickListener
import binding.ItemSubjectChooseBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ui.recycler.BaseListAdapter

class SubjectsAdapter : BaseListAdapter<Any, BaseListAdapter.BaseViewHolder<Any>>() {

    var onSubjectSelectListener: ((SelectSubjectModel) -> Unit)? = null
    /**
     * Zero until set; with limit 0 and nothing selected every row already counts as at the limit
     * and is disabled.
     */
    var selectionLimit = 0
    /**
     * Holds indexes into the current items, and selectSubjects does not skip duplicates, so
     * selecting a model twice adds its position twice.
     */
    var selectedPositions = ArrayList<Int>()

    fun selectSubjects(subjectModels: List<SelectSubjectModel>) {
        subjectModels.forEach { model ->
            val position = items.indexOf(model)
            if (position >= 0) {
                selectedPositions.add(position)
                notifyDataSetChanged()
            }
        }
    }

    inner class SubjectViewHolder(private val binding: ItemSubjectChooseBinding) :
        BaseViewHolder<Any>(binding) {

        override fun bind(item: Any) {

            val model = item as SelectSubjectModel

            var svgString: String = model.icon

            // The text between the first and second comma is taken as the base64 payload; an icon
            // string without a comma throws IndexOutOfBoundsException.
            svgString = svgString.split(",")[1]
            val imageByte: ByteArray = Base64.decode(svgString, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
            binding.subjectIconImageView.setImageBitmap(bitmap)
            binding.subjectNameTextView.text = model.name

            // A row is disabled only when the selection is full and this row is not in it: limit 2
            // with positions [0, 3] disables row 1 but leaves rows 0 and 3 active.
            if (selectedPositions.size == selectionLimit && !selectedPositions.contains(absoluteAdapterPosition)) {
                binding.checkedImageView.visibility = View.GONE
                binding.root.setOnClickListener(null)
                binding.subjectNameTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.disable_text_color
                    )
                )
                binding.subjectIconImageView.alpha = 0.6f
            } else {
                binding.checkedImageView.visibility =
                    if (selectedPositions.contains(absoluteAdapterPosition)) View.VISIBLE else View.GONE
                binding.root.setOnClickListener(
                    ChipSelectionClickListener(
                        this@SubjectsAdapter,
                        this,
                        model,
                        2
                    )
                )
                binding.subjectNameTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text_title_color
                    )
                )
                binding.subjectIconImageView.alpha = 1f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter.BaseViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_subject_choose, parent, false)
        // Id of the child view that is looked up last, reported if it is missing
        var missingId = R.id.checkedImageView
        // Children are found in the order checked mark, icon, name, and missingId is moved forward
        // before each lookup so the exception names the first view not found.
        val checkedImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.checkedImageView)
        if (checkedImageView != null) {
            missingId = R.id.subjectIconImageView
            val subjectIconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.subjectIconImageView)
            if (subjectIconImageView != null) {
                missingId = R.id.subjectNameTextView
                val subjectNameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.subjectNameTextView)
                if (subjectNameTextView != null) {
                    // The inflated root must be a CardView, or this cast throws.
                    val binding = ItemSubjectChooseBinding(
                        view as CardView,
                        checkedImageView,
                        subjectIconImageView,
                        subjectNameTextView
                    )
                    return SubjectViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
