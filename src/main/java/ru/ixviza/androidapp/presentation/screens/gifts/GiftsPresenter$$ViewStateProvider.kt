/*
 * Supplies a new GiftViewState as the Moxy view state used by GiftsPresenter.
 */
package ru.ixviza.androidapp.presentation.screens.gifts

import app.gift.GiftViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `GiftsPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        GiftViewState()

}
