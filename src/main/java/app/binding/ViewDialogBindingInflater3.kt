/*
 * A third object with the same delegation to ViewDialogBinding.inflate; it behaves like the other
 * two.
 */
package app.binding

import android.view.LayoutInflater
import binding.ViewDialogBinding

object ViewDialogBindingInflater3 : (LayoutInflater) -> ViewDialogBinding {
	override fun invoke(inflater: LayoutInflater) = ViewDialogBinding.inflate(inflater)
}
