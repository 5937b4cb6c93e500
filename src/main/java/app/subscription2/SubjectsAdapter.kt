/*
 * Binds each subject to one inflated ItemSubjectChooseBinding row: it sets the name, hides the
 * check mark and decodes the icon from Base64 text in the model.
 */
package app.subscription2

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ItemSubjectChooseBinding
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel
import ui.recycler.BaseListAdapter

/**
 * The subjects a subscription or a bought product opens, on the premium subjects screen: the
 * subject's icon and name, without the choice mark (nothing is chosen here).
 */
class SubjectsAdapter :
    BaseListAdapter<SubscriptionSubjectModel, BaseListAdapter.BaseViewHolder<SubscriptionSubjectModel>>() {

    /**
     * One row type serves every viewType. attachToRoot is false because RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SubscriptionSubjectModel> =
        SubjectViewHolder(ItemSubjectChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class SubjectViewHolder(private val binding: ItemSubjectChooseBinding) :
        BaseViewHolder<SubscriptionSubjectModel>(binding) {

        override fun bind(item: SubscriptionSubjectModel) {
            binding.subjectNameTextView.text = item.name
            binding.checkedImageView.visibility = View.GONE
            // The icon is a data URI ("header,payload"); without a payload the icon stays empty.
            val payload = item.icon.substringAfter(",", "")
            // substringAfter keeps the text after the first comma, so "h,p" gives "p". With no
            // comma the empty default applies, and no decoding runs.
            val bytes = if (payload.isEmpty()) ByteArray(0) else Base64.decode(payload, Base64.DEFAULT)
            // decodeByteArray returns null for empty or unreadable bytes, which clears the icon. A
            // malformed payload instead makes Base64.decode throw IllegalArgumentException.
            binding.subjectIconImageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }
}
