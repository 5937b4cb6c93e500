/*
 * Inflates the fullscreen take-gift layout and builds its binding from the root ConstraintLayout
 * and nine required child views. The views are looked up one at a time, in the same order as the
 * binding's constructor arguments, and missingId always holds the id of the lookup in progress. A
 * null result falls through every nested if to the throw, which names that id's resource.
 * GiftDialogState.GiftTaskState.TakeGiftFullscreen passes this object as its inflater.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.FragmentFullscreenDialogTakeGiftBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import ru.ixviza.androidapp.R

object TakeGiftFullscreenInflater : (LayoutInflater) -> FragmentFullscreenDialogTakeGiftBinding {
    override fun invoke(inflater: LayoutInflater): FragmentFullscreenDialogTakeGiftBinding {
        // No parent and attachToRoot false, so root is the layout's own top view and is not yet in
        // any hierarchy.
        val root = inflater.inflate(R.layout.fragment_fullscreen_dialog_take_gift, null, false)

        // Id of the required view being looked up; reported if it is missing
        var missingId = R.id.actionButton

        // findChildViewById returns null when no descendant of root has the id, and each null ends
        // the nesting.
        val actionButton: MaterialButton? = ViewBindings.findChildViewById(root, R.id.actionButton)
        if (actionButton != null) {
            missingId = R.id.animationView
            val animationView: LottieAnimationView? = ViewBindings.findChildViewById(root, R.id.animationView)
            if (animationView != null) {
                missingId = R.id.closeButton
                val closeButton: ImageView? = ViewBindings.findChildViewById(root, R.id.closeButton)
                if (closeButton != null) {
                    missingId = R.id.contentLayout
                    // contentLayout is a ConstraintLayout inside the root, separate from the root
                    // itself, which is cast below.
                    val contentLayout: ConstraintLayout? = ViewBindings.findChildViewById(root, R.id.contentLayout)
                    if (contentLayout != null) {
                        missingId = R.id.createGiftTextView
                        val createGiftTextView: TextView? =
                            ViewBindings.findChildViewById(root, R.id.createGiftTextView)
                        if (createGiftTextView != null) {
                            missingId = R.id.descriptionTextView
                            val descriptionTextView: TextView? =
                                ViewBindings.findChildViewById(root, R.id.descriptionTextView)
                            if (descriptionTextView != null) {
                                missingId = R.id.giftAnimationView
                                val giftAnimationView: LinearLayout? =
                                    ViewBindings.findChildViewById(root, R.id.giftAnimationView)
                                if (giftAnimationView != null) {
                                    // Each view is checked only after all earlier ones were found.
                                    // When several views are missing, one inflation reports only
                                    // the first of them in this order.
                                    missingId = R.id.imageView
                                    val imageView: ImageView? = ViewBindings.findChildViewById(root, R.id.imageView)
                                    if (imageView != null) {
                                        missingId = R.id.titleTextView
                                        val titleTextView: TextView? =
                                            ViewBindings.findChildViewById(root, R.id.titleTextView)
                                        if (titleTextView != null) {
                                            // The argument order must match the binding's
                                            // constructor. Views of the same type, such as the
                                            // three TextViews, would compile even if passed in a
                                            // swapped order.
                                            return FragmentFullscreenDialogTakeGiftBinding(
                                                root as ConstraintLayout,
                                                actionButton,
                                                animationView,
                                                closeButton,
                                                contentLayout,
                                                createGiftTextView,
                                                descriptionTextView,
                                                giftAnimationView,
                                                imageView,
                                                titleTextView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if both imageView and titleTextView are absent, the message names imageView
        // because its lookup fails first.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }
}
