/*
 * Click handler for a dialog that dismisses the dialog first and then asks the learning fragment
 * to open the subjects payment screen.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import binding.ConstraintTextImageBinding
import app.ui.base.BaseBindingDialogFragment

class DismissAndOpenPaymentClickListener(
    val dialog: BaseBindingDialogFragment<ConstraintTextImageBinding>,
    val fragment: LearningFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        fragment.openSubjectsPaymentScreen()
    }
}
