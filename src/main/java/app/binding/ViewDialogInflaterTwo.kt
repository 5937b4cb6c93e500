/*
 * A singleton factory function that produces a ViewDialogBinding from the inflater by calling
 * ViewDialogBinding.inflate.
 */
package app.binding

import android.view.LayoutInflater
import binding.ViewDialogBinding

object ViewDialogInflaterTwo : (LayoutInflater) -> ViewDialogBinding {
  override fun invoke(inflater: LayoutInflater): ViewDialogBinding = ViewDialogBinding.inflate(inflater)
}
