/*
 * Exposes ViewDialogBinding.inflate as a (LayoutInflater) -> ViewDialogBinding function object.
 */
package app.binding

import android.view.LayoutInflater
import binding.ViewDialogBinding

object ViewDialogBindingInflater : (LayoutInflater) -> ViewDialogBinding {
	override fun invoke(inflater: LayoutInflater) = ViewDialogBinding.inflate(inflater)
}
