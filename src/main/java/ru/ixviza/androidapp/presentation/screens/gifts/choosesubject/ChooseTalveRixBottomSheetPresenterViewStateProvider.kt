/*
 * Moxy view-state provider giving ChooseTalveRixBottomSheetPresenter a new SubjectsViewState on
 * each getViewState call.
 */
package ru.ixviza.androidapp.presentation.screens.gifts.choosesubject

import talverix.SubjectsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChooseTalveRixBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SubjectsViewState()
}
