/*
 * Runs after a deep link has been handled: it opens the main screen only if the navigator is
 * available, then always dismisses the dialog.
 */
package app.zenledor.ui

import androidx.viewbinding.ViewBinding

class DeepLinkDismissAction<T : ViewBinding>(val dialog: FiamMessageDialog<T>): Function0<Unit> {
    override fun invoke() {
        if (dialog.deepLinkEngine.isAvailable()) {
            dialog.deepLinkEngine.openMainScreen(dialog.requireActivity(), null)
        }
        dialog.dismiss()
    }
}
