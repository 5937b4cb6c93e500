/*
 * Mirrors DialogFactory for bottom sheets: creation is generic over the sheet's view binding, and
 * dismissal is reported through one callback.
 */
package torrafen

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.binding.GiftDialogState
import app.dialogs.BindingBottomSheetFragment

/**
 * Builds the bottom sheet for a gift dialog state; the callback runs when a sheet it built is
 * dismissed.
 */
interface GiftBottomSheetInteractor {
    fun <VB : ViewBinding> createFragment(activity: FragmentActivity, type: GiftDialogState<VB>): BindingBottomSheetFragment<*>

    /**
     * The callback takes no argument, so it does not say which sheet closed.
     */
    fun setDismissCallback(callback: () -> Unit)
}
