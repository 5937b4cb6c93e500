/*
 * Inflates the ready-maximum dialog, checks that it contains every view it expects and returns a
 * ConstraintImageTextBinding. Only the root, btnMore, btnSoundsGood and closeIv reach the binding.
 * imageIv, tv1 to tv4, tvDescription, tvTitle and the tvs LinearLayout must exist, but their
 * references are dropped after the check. The first view not found throws a NullPointerException
 * naming its ID.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.ConstraintImageTextBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.uicomponents.view.DrawableTopLeftTextView

object ReadyMaximumDialogInflater : (LayoutInflater) -> ConstraintImageTextBinding {

	override fun invoke(layoutInflater: LayoutInflater): ConstraintImageTextBinding {
		// With a null parent, the root comes back detached.
		val root = layoutInflater.inflate(R.layout.dialog_ready_maximum, null, false)
		// Each .also updates this variable immediately before its lookup. For example, a layout
		// that lacks tv3 fails at the tv3 check with missingId equal to R.id.tv3, and the message
		// names it.
		var missingId: Int = R.id.btnMore
		ViewBindings.findChildViewById<TextView>(root, R.id.btnMore.also { missingId = it })?.let { btnMore ->
			ViewBindings.findChildViewById<AppCompatButton>(root, R.id.btnSoundsGood.also { missingId = it })?.let { btnSoundsGood ->
				ViewBindings.findChildViewById<ImageView>(root, R.id.closeIv.also { missingId = it })?.let { closeIv ->
					ViewBindings.findChildViewById<ImageView>(root, R.id.imageIv.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					// Inside the closeIv block these checks run one after another. Each throws on
					// its own instead of nesting, because its result is not kept.
					ViewBindings.findChildViewById<TextView>(root, R.id.tv1.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<TextView>(root, R.id.tv2.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					// tv3 and tv4 are typed as DrawableTopLeftTextView, but the value is
					// discarded, so only their presence is checked.
					ViewBindings.findChildViewById<DrawableTopLeftTextView>(root, R.id.tv3.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<DrawableTopLeftTextView>(root, R.id.tv4.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<TextView>(root, R.id.tvDescription.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					ViewBindings.findChildViewById<LinearLayout>(root, R.id.tvs.also { missingId = it }) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
					// The cast requires the layout root to be a ConstraintLayout; any other type
					// throws ClassCastException.
					return ConstraintImageTextBinding(root as ConstraintLayout, btnMore, btnSoundsGood, closeIv)
				} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
			} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
		} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
	}
}
