/*
 * Inflates the take-gift animation layout and builds its binding after checking that every view it
 * needs is present. The lookups run in a fixed order, and missingId is moved to each id just
 * before its lookup. If any lookup yields null, the exception therefore names the first absent
 * view. The object is itself a (LayoutInflater) -> binding function, which lets
 * GiftDialogState.GiftTaskState.AnimateTakeGift pass it as its inflater.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.LessonBinding as FragmentBottomSheetDialogTakeGiftAnimBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import ru.ixviza.androidapp.R

object AnimateTakeGiftInflater : (LayoutInflater) -> FragmentBottomSheetDialogTakeGiftAnimBinding {
    override fun invoke(inflater: LayoutInflater): FragmentBottomSheetDialogTakeGiftAnimBinding {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // top view rather than a parent it was added to.
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_take_gift_anim, null, false)

        // Id of the required view being looked up; reported if it is missing
        var missingId = R.id.actionButton

        // findChildViewById returns null when no descendant of root has this id. The nested ifs
        // stop at the first null and fall through to the throw at the end.
        val actionButton: MaterialButton? = ViewBindings.findChildViewById(root, R.id.actionButton)
        if (actionButton != null) {
            missingId = R.id.animationView
            val animationView: LottieAnimationView? = ViewBindings.findChildViewById(root, R.id.animationView)
            if (animationView != null) {
                missingId = R.id.closeButton
                val closeButton: ImageView? = ViewBindings.findChildViewById(root, R.id.closeButton)
                if (closeButton != null) {
                    missingId = R.id.createGiftTextView
                    val createGiftTextView: TextView? = ViewBindings.findChildViewById(root, R.id.createGiftTextView)
                    if (createGiftTextView != null) {
                        missingId = R.id.descriptionTextView
                        val descriptionTextView: TextView? =
                            ViewBindings.findChildViewById(root, R.id.descriptionTextView)
                        if (descriptionTextView != null) {
                            missingId = R.id.giftAnimationView
                            val giftAnimationView: LinearLayout? =
                                ViewBindings.findChildViewById(root, R.id.giftAnimationView)
                            if (giftAnimationView != null) {
                                missingId = R.id.linearLayout8
                                // linearLayout8 must be present for the binding to be built, but
                                // no reference to it is passed into the binding.
                                if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.linearLayout8) != null) {
                                    // If the layout's top view is not a ConstraintLayout, this
                                    // cast throws ClassCastException instead of the
                                    // NullPointerException below. The argument order must match
                                    // the binding's constructor.
                                    return FragmentBottomSheetDialogTakeGiftAnimBinding(
                                        root as ConstraintLayout,
                                        actionButton,
                                        animationView,
                                        closeButton,
                                        createGiftTextView,
                                        descriptionTextView,
                                        giftAnimationView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if closeButton is absent,
        // missingId was last set just before that lookup, so the message gives closeButton's
        // resource name and not animationView's.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }
}
