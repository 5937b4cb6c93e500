/*
 * Callable that enables the bottom sheet's button; throws when invoked while binding is null.
 */
package app.dialogs

import ru.ixviza.androidapp.presentation.common.uicomponents.dialogs.bottomsheet.ChooseTalveRixBottomSheetFragment

class EnableButtonAction(val fragment: ChooseTalveRixBottomSheetFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding!!.button.isEnabled = true
    }
}
