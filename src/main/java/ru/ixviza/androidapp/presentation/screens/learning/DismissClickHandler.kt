/*
 * Click callback that only dismisses the given image-and-text dialog and ignores which view was
 * clicked.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import binding.ConstraintImageTextBinding
import app.ui.base.BaseBindingDialogFragment

class DismissClickHandler(private val dialog: BaseBindingDialogFragment<ConstraintImageTextBinding>) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
