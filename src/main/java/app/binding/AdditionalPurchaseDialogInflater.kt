/*
 * Inflates the additional-purchase dialog layout and binds its five required child views into an
 * AdditionalPurchasePopupBinding. The lookups are nested, so each one runs only after the previous
 * one has found its view. The first missing view stops the chain with a NullPointerException that
 * names that view's resource ID.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.AdditionalPurchasePopupBinding
import ru.ixviza.androidapp.R

object AdditionalPurchaseDialogInflater : (LayoutInflater) -> AdditionalPurchasePopupBinding {

	override fun invoke(layoutInflater: LayoutInflater): AdditionalPurchasePopupBinding {
		// With a null parent and attachToRoot false, the layout's own root view comes back
		// unattached.
		val root = layoutInflater.inflate(R.layout.dialog_additional_purchase, null, false)
		// Each .also writes its ID here just before that lookup runs, so a failing lookup leaves
		// its own ID behind. For example, if descriptionTextView is absent, getResourceName
		// produces a message such as package:id/descriptionTextView.
		var missingId: Int = R.id.closeImageView
		ViewBindings.findChildViewById<ImageView>(root, R.id.closeImageView.also { missingId = it })?.let { closeImageView ->
			ViewBindings.findChildViewById<TextView>(root, R.id.descriptionTextView.also { missingId = it })?.let { descriptionTextView ->
				ViewBindings.findChildViewById<TextView>(root, R.id.moreButton.also { missingId = it })?.let { moreButton ->
					ViewBindings.findChildViewById<AppCompatButton>(root, R.id.soundsGoodButton.also { missingId = it })?.let { soundsGoodButton ->
						ViewBindings.findChildViewById<TextView>(root, R.id.titleTextView.also { missingId = it })?.let { titleTextView ->
							return AdditionalPurchasePopupBinding(
								root as ConstraintLayout,
								closeImageView,
								descriptionTextView,
								moreButton,
								soundsGoodButton,
								titleTextView,
							)
						} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
				} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
			} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
		} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
	}
}
