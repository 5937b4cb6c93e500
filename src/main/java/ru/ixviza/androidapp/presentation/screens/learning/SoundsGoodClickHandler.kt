/*
 * Click callback that closes the popup first and then opens the fragment's subject payment screen,
 * in that order.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import binding.ConstraintImageTextBinding
import app.ui.base.BaseBindingDialogFragment

class SoundsGoodClickHandler(
    private val dialog: BaseBindingDialogFragment<ConstraintImageTextBinding>,
    private val view: LearningFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        view.openSubjectsPaymentScreen()
    }
}
