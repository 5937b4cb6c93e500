/*
 * Exposes ViewDialogBinding.inflate as a reusable (LayoutInflater) -> ViewDialogBinding function
 * object.
 */
package app.binding

import android.view.LayoutInflater
import binding.ViewDialogBinding

object ViewDialogInflaterOne : (LayoutInflater) -> ViewDialogBinding {
  override fun invoke(inflater: LayoutInflater): ViewDialogBinding = ViewDialogBinding.inflate(inflater)
}
