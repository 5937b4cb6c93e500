package ru.ixviza.androidapp.presentation.screens.training.round_completed

import app.ui.base.BaseBindingDialogFragment
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ui.base.BaseScreenView
import app.gift.GiftDialogListener

/**
 * Besides the commands of its two parents it declares the web-view error dialog, which the state
 * class carries and which the screen's BaseBindingFragment implements.
 */
interface RoundCompletedView : BaseScreenView, GiftDialogListener {
    @StateStrategyType(SkipStrategy::class)
    fun showWebViewError(
        dialogImageId: Int,
        title: String,
        description: String,
        positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        positiveButtonText: String?,
        neutralButtonText: String?,
        isBigImageDialog: Boolean?,
        firebaseScreenName: String?,
        closeButtonShow: Boolean
    )
}
