/*
 * Same flow as SoundsGoodClickHandler, but for the additional-purchase popup: a click dismisses
 * the dialog, then opens the fragment's subject payment screen.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import binding.AdditionalPurchasePopupBinding
import app.ui.base.BaseBindingDialogFragment

class SubjectsPaymentClickHandler(
    private val dialog: BaseBindingDialogFragment<AdditionalPurchasePopupBinding>,
    private val view: LearningFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        view.openSubjectsPaymentScreen()
    }
}
