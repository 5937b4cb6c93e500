/*
 * Inflates the gift-task bottom sheet layout and binds the root plus four required children,
 * throwing a NullPointerException that names the first missing view. The lookup order and binding
 * shape match SimpleTakeGiftInflater, but the layout resource and binding type differ.
 * GiftDialogState.GiftTaskState.Task supplies this object as its inflater.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.ActionButtonBinding as FragmentBottomSheetDialogGiftTaskBinding
import com.google.android.material.button.MaterialButton
import ru.ixviza.androidapp.R

object TaskInflater : (LayoutInflater) -> FragmentBottomSheetDialogGiftTaskBinding {
    override fun invoke(inflater: LayoutInflater): FragmentBottomSheetDialogGiftTaskBinding {
        // Inflated detached, with no parent and attachToRoot false.
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_gift_task, null, false)

        // Id of the required view being looked up; reported if it is missing
        var missingId = R.id.actionButton

        // Each lookup returns null when the id is absent. missingId is updated before each one so
        // the throw below can name it.
        val actionButton: MaterialButton? = ViewBindings.findChildViewById(root, R.id.actionButton)
        if (actionButton != null) {
            missingId = R.id.closeButton
            val closeButton: ImageView? = ViewBindings.findChildViewById(root, R.id.closeButton)
            if (closeButton != null) {
                missingId = R.id.descriptionTextView
                val descriptionTextView: TextView? = ViewBindings.findChildViewById(root, R.id.descriptionTextView)
                if (descriptionTextView != null) {
                    missingId = R.id.imageView
                    val imageView: ImageView? = ViewBindings.findChildViewById(root, R.id.imageView)
                    if (imageView != null) {
                        // If the layout root is not a ConstraintLayout, ClassCastException is
                        // thrown here instead. closeButton and imageView are both ImageViews and
                        // would compile if swapped, so keep this order.
                        return FragmentBottomSheetDialogGiftTaskBinding(
                            root as ConstraintLayout,
                            actionButton,
                            closeButton,
                            descriptionTextView,
                            imageView
                        )
                    }
                }
            }
        }

        // Reached only after a null lookup. For example, with descriptionTextView absent, the
        // message names descriptionTextView.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }
}
