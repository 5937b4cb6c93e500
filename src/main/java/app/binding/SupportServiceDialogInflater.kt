/*
 * Inflates the support-service dialog, verifies its required views and returns a
 * ConstraintTextImageBinding holding the root, btnDetails, btnQuestion and closeView. tv1 to tv4,
 * tvTitle and tvs must exist but are only checked, while imageIv is fetched with no check at all.
 * Lookups run in order, and the first missing required view throws a NullPointerException naming
 * its ID.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.ConstraintTextImageBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.uicomponents.view.DrawableTopLeftTextView

object SupportServiceDialogInflater : (LayoutInflater) -> ConstraintTextImageBinding {

	override fun invoke(layoutInflater: LayoutInflater): ConstraintTextImageBinding {
		// The layout is inflated with no parent and left unattached.
		val root = layoutInflater.inflate(R.layout.dialog_support_service, null, false)
		// Each .also writes the next ID before its lookup. The imageIv lookup sets nothing, so
		// after it missingId still holds R.id.closeView until tv1's .also overwrites it.
		var missingId: Int = R.id.btnDetails
		ViewBindings.findChildViewById<TextView>(root, R.id.btnDetails.also { missingId = it })?.let { btnDetails ->
			ViewBindings.findChildViewById<AppCompatButton>(root, R.id.btnQuestion.also { missingId = it })?.let { btnQuestion ->
				ViewBindings.findChildViewById<ImageView>(root, R.id.closeView.also { missingId = it })?.let { closeView ->
					// imageIv is looked up but not required
					ViewBindings.findChildViewById<ImageView>(root, R.id.imageIv)
					// tv1 through tv4 are typed as DrawableTopLeftTextView. As with tvTitle and
					// tvs, a null result throws with that view's ID.
					ViewBindings.findChildViewById<DrawableTopLeftTextView>(root, R.id.tv1.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<DrawableTopLeftTextView>(root, R.id.tv2.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<DrawableTopLeftTextView>(root, R.id.tv3.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<DrawableTopLeftTextView>(root, R.id.tv4.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<LinearLayout>(root, R.id.tvs.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					// The root must be a ConstraintLayout, or the cast throws ClassCastException.
					return ConstraintTextImageBinding(root as ConstraintLayout, btnDetails, btnQuestion, closeView)
				} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
			} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
		} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
	}
}
