/*
 * A second function object that passes the given inflater straight to ViewDialogBinding.inflate.
 */
package app.binding

import android.view.LayoutInflater
import binding.ViewDialogBinding

object ViewDialogBindingInflater2 : (LayoutInflater) -> ViewDialogBinding {
	override fun invoke(inflater: LayoutInflater) = ViewDialogBinding.inflate(inflater)
}
