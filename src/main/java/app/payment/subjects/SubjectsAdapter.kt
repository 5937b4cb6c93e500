package app.payment.subjects

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSubjectSelectedBinding
import ui.recycler.BaseListAdapter
import ui.recycler.BaseListAdapter.BaseViewHolder
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel

class SubjectsAdapter : BaseListAdapter<Any, BaseViewHolder<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> =
        SubjectViewHolder(
            ItemSubjectSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class SubjectViewHolder(val binding: ItemSubjectSelectedBinding): BaseViewHolder<Any>(binding) {
        // Items must be SelectSubjectModel, or the cast throws. An icon string with no comma
        // throws at [1], and invalid Base64 makes decode throw IllegalArgumentException.
        override fun bind(item: Any) {
            // The icon is a data URI; the Base64 payload follows the comma
            binding.imageView.setImageBitmap(
                Base64.decode(
                    (item as SelectSubjectModel).icon.split(",")[1],
                    0
                ).let {
                    // decodeByteArray returns null for bytes that are not an image, and the
                    // view then shows no image.
                    val bitmap: Bitmap? = BitmapFactory.decodeByteArray(it, 0, it.size)
                    bitmap
                }
            )
        }
    }
}
