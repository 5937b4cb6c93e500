/*
 * Passes the given inflater straight to ViewDialogBinding.inflate and returns the resulting
 * binding, usable as a factory function.
 */
package app.binding

import android.view.LayoutInflater
import binding.ViewDialogBinding

object ViewDialogInflaterThree : (LayoutInflater) -> ViewDialogBinding {
  override fun invoke(inflater: LayoutInflater): ViewDialogBinding = ViewDialogBinding.inflate(inflater)
}
