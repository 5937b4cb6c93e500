/*
 * Inflates the simple take-gift bottom sheet layout and builds its binding from the root and four
 * required child views. The lookups run one after another, with missingId advanced before each, so
 * a null result leads to a NullPointerException naming the first absent view.
 * GiftDialogState.GiftTaskState.SimpleTakeGift uses this object as its inflater.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.ActionIconBinding as FragmentBottomSheetDialogTakeGiftBinding
import com.google.android.material.button.MaterialButton
import ru.ixviza.androidapp.R

object SimpleTakeGiftInflater : (LayoutInflater) -> FragmentBottomSheetDialogTakeGiftBinding {
    override fun invoke(inflater: LayoutInflater): FragmentBottomSheetDialogTakeGiftBinding {
        // Detached inflation: no parent and attachToRoot false, so root is the layout's own top
        // view.
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_take_gift, null, false)

        // Id of the required view being looked up; reported if it is missing
        var missingId = R.id.actionButton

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
                        // Reached only when all four lookups succeed. The root cast fails with
                        // ClassCastException if the layout's top view is not a ConstraintLayout.
                        return FragmentBottomSheetDialogTakeGiftBinding(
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

        // For example, with only imageView absent, missingId was set to imageView just before its
        // lookup, so the message names it.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }
}
