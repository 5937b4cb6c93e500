/*
 * A stateless dialog button callback that dismisses the dialog it is given.
 */
package ralledex

import app.ui.base.BaseBindingDialogFragment

object DismissDialogAction : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(fragment: BaseBindingDialogFragment<*>) {
        fragment.dismiss()
    }
}
