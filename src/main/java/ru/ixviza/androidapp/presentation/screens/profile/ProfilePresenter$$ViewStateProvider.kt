/*
 * Gives Moxy a new PremiumViewStateProxy as the view state each time getViewState is called.
 */
package ru.ixviza.androidapp.presentation.screens.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.presentation.premium.PremiumViewStateProxy

open class `ProfilePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PremiumViewStateProxy()
}
