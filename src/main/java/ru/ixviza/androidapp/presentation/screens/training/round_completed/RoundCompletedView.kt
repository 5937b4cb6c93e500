package ru.ixviza.androidapp.presentation.screens.training.round_completed

import ui.base.BaseScreenView
import app.gift.GiftDialogListener

/**
 * Declares nothing itself; every command the state class implements comes from these two parents.
 */
interface RoundCompletedView : BaseScreenView, GiftDialogListener
