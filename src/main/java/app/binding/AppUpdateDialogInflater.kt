/*
 * Builds a ConstraintButtonTextBinding from the app-update dialog layout by looking up btnClose,
 * btnUpdate, textTv and titleTv in that order. Each lookup is nested in the previous one's let,
 * and a missing view throws a NullPointerException naming its ID.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.ConstraintButtonTextBinding
import ru.ixviza.androidapp.R

object AppUpdateDialogInflater : (LayoutInflater) -> ConstraintButtonTextBinding {

	override fun invoke(layoutInflater: LayoutInflater): ConstraintButtonTextBinding {
		// Because the parent is null, the layout root is returned unattached.
		val root = layoutInflater.inflate(R.layout.dialog_app_update, null, false)
		// The first .also overwrites this value before anything reads it. Each .also then records
		// the ID about to be searched, so the throw at the level that fails reports that ID. The
		// later root as ConstraintLayout cast throws ClassCastException if the layout root is some
		// other type.
		var missingId: Int = R.id.btnClose
		ViewBindings.findChildViewById<ImageView>(root, R.id.btnClose.also { missingId = it })?.let { btnClose ->
			ViewBindings.findChildViewById<AppCompatButton>(root, R.id.btnUpdate.also { missingId = it })?.let { btnUpdate ->
				ViewBindings.findChildViewById<TextView>(root, R.id.textTv.also { missingId = it })?.let { textTv ->
					ViewBindings.findChildViewById<TextView>(root, R.id.titleTv.also { missingId = it })?.let { titleTv ->
						return ConstraintButtonTextBinding(
							root as ConstraintLayout,
							btnClose,
							btnUpdate,
							textTv,
							titleTv,
						)
					} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
				} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
			} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
		} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
	}
}
