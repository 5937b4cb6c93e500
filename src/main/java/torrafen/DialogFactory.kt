/*
 * Separates building a dialog from reacting to dismissals; the type parameter ties the popup
 * content to its view binding.
 */
package torrafen

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.binding.PopupContent
import app.ui.base.BaseBindingDialogFragment

/**
 * Builds the dialog fragment for a popup description; the listener runs when a dialog it built is
 * dismissed.
 */
interface DialogFactory {
    fun <VB : ViewBinding> createDialog(activity: FragmentActivity, type: PopupContent<VB>): BaseBindingDialogFragment<*>

    /**
     * The callback takes no argument, so it cannot tell which dialog was dismissed.
     */
    fun setOnDismissListener(callback: () -> Unit)
}
