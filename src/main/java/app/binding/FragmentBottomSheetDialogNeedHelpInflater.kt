/*
 * Inflates the need-help bottom sheet and returns a ThreeCardBinding over its LinearLayout root
 * and three MaterialCardView buttons. The code uses if/else branches but follows the same order
 * and rule as the let chains: the first absent card throws a NullPointerException naming its ID.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import binding.ThreeCardBinding as FragmentBottomSheetDialogNeedHelpBinding
import com.google.android.material.card.MaterialCardView
import ru.ixviza.androidapp.R

object FragmentBottomSheetDialogNeedHelpInflater : (LayoutInflater) -> FragmentBottomSheetDialogNeedHelpBinding {
	override fun invoke(inflater: LayoutInflater): FragmentBottomSheetDialogNeedHelpBinding {
		val root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_need_help, null, false)
		// The variable has no initial value. Because also runs its block exactly once in place,
		// the compiler treats missingId as assigned before any read.
		var missingId: Int
		val buttonAskTeacher = ViewBindings.findChildViewById<MaterialCardView>(
			root, R.id.buttonAskTeacher.also { missingId = it }
		)
		if (buttonAskTeacher != null) {
			val buttonCancel = ViewBindings.findChildViewById<MaterialCardView>(
				root, R.id.buttonCancel.also { missingId = it }
			)
			if (buttonCancel != null) {
				val buttonContentProblem = ViewBindings.findChildViewById<MaterialCardView>(
					root, R.id.buttonContentProblem.also { missingId = it }
				)
				if (buttonContentProblem != null) {
					return FragmentBottomSheetDialogNeedHelpBinding(
						root as LinearLayout, buttonAskTeacher, buttonCancel, buttonContentProblem
					)
				}
				else {
					// The let block throws, so return@invoke never completes. Here getResourceName
					// turns R.id.buttonContentProblem into its full package:id/name string.
					return@invoke root.resources.getResourceName(missingId).let {
						throw NullPointerException("Missing required view with ID: ".plus(it))
					}
				}
			}
			else {
				return@invoke root.resources.getResourceName(missingId).let {
					throw NullPointerException("Missing required view with ID: ".plus(it))
				}
			}
		}
		else {
			return@invoke root.resources.getResourceName(missingId).let {
				throw NullPointerException("Missing required view with ID: ".plus(it))
			}
		}
	}
}
