/*
 * Click handler that only dismisses the given dialog; the clicked view is ignored.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import binding.ConstraintTextImageBinding
import app.ui.base.BaseBindingDialogFragment

class DismissOnClickListener(
    val dialog: BaseBindingDialogFragment<ConstraintTextImageBinding>
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
