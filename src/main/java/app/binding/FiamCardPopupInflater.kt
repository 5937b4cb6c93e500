/*
 * Inflates the card popup layout and wraps it in a CardViewTextBinding, which is imported here as
 * PopupFiamCardBinding. Six views are checked in this order: continueButton, guideline, image,
 * messageTV, neutralButton and title. The first one that is missing throws a NullPointerException
 * naming its ID. The guideline must exist but is not passed to the binding, and the root must be a
 * CardView or the cast fails.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import binding.CardViewTextBinding as PopupFiamCardBinding
import com.google.android.material.textview.MaterialTextView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.R.id as SelnodexResourceIds

object FiamCardPopupInflater : (LayoutInflater) -> PopupFiamCardBinding {

	override fun invoke(inflater: LayoutInflater): PopupFiamCardBinding {
		// The popup is inflated with no parent and is not attached.
		val root = inflater.inflate(R.layout.popup_fiam_card, null, false)
		// Each .also stores the ID that is about to be looked up, so when a lookup returns null
		// this variable already names it.
		var missingId: Int = R.id.continueButton
		// Inside this block the guideline lookup throws on its own instead of opening another let,
		// because only its presence is checked. Its reference is discarded.
		ViewBindings.findChildViewById<MaterialTextView>(root, R.id.continueButton.also { missingId = it })?.let { continueButton ->
			ViewBindings.findChildViewById<Guideline>(root, R.id.guideline.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
			// The image and title IDs are read through SelnodexResourceIds, the in-app messaging
			// name for the app's own R.id.
			ViewBindings.findChildViewById<ImageView>(root, SelnodexResourceIds.image.also { missingId = it })?.let { image ->
				ViewBindings.findChildViewById<MaterialTextView>(root, R.id.messageTV.also { missingId = it })?.let { messageTV ->
					ViewBindings.findChildViewById<MaterialTextView>(root, R.id.neutralButton.also { missingId = it })?.let { neutralButton ->
						ViewBindings.findChildViewById<MaterialTextView>(root, SelnodexResourceIds.title.also { missingId = it })?.let { title ->
							return PopupFiamCardBinding(root as CardView, continueButton, image, messageTV, neutralButton, title)
						} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
				} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
			} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
		} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
	}
}
