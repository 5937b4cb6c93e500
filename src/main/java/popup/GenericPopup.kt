/*
 * Wraps any view binding in the base dialog fragment with no extra behaviour and an empty screen
 * name.
 */
package popup

import app.ui.base.BaseBindingDialogFragment
import androidx.viewbinding.ViewBinding

class GenericPopup<VB : ViewBinding>(_binding: VB, fullscreen: Boolean = false) :
    BaseBindingDialogFragment<VB>(_binding, fullscreen) {
    override fun getFirebaseScreenName(): String = ""
}
