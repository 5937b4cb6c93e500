/*
 * No-argument callback that asks the list fragment to show its blocked dialog.
 */
package app.learning.view

import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment

class ShowBlockedDialogAction(private val fragment: PopularVideoListFragment) : () -> Unit {
    override fun invoke() {
        fragment.showBlockedDialog()
    }
}
