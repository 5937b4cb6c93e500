/*
 * Click callback for an additional-purchase popup: any click on the view it is attached to
 * dismisses that dialog.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import binding.AdditionalPurchasePopupBinding
import app.ui.base.BaseBindingDialogFragment

class CloseDialogClickHandler(private val dialog: BaseBindingDialogFragment<AdditionalPurchasePopupBinding>) :
    (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
