/*
 * Wraps ViewDialogBinding.inflate as a function object that can be passed wherever a
 * LayoutInflater-to-binding factory is expected.
 */
package app.binding

import android.view.LayoutInflater
import binding.ViewDialogBinding

object ViewDialogInflaterFour : (LayoutInflater) -> ViewDialogBinding {
  override fun invoke(inflater: LayoutInflater): ViewDialogBinding = ViewDialogBinding.inflate(inflater)
}
