/*
 * Lets Moxy create the presenter for ChooseTalveRixBottomSheetFragment and attach it. It declares
 * one presenter field called "presenter" with a null tag. Each instance comes from the no-argument
 * constructor and is written back into the fragment's field.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.dialogs.bottomsheet

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.ixviza.androidapp.presentation.screens.gifts.choosesubject.ChooseTalveRixBottomSheetPresenter

class `ChooseTalveRixBottomSheetFragment$$PresentersBinder` : PresenterBinder<ChooseTalveRixBottomSheetFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChooseTalveRixBottomSheetFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }
    
    inner class PresenterFieldBinding : PresenterField<ChooseTalveRixBottomSheetFragment>("presenter",
            null,
            ChooseTalveRixBottomSheetPresenter::class.java) {
        override fun providePresenter(target: ChooseTalveRixBottomSheetFragment) = ChooseTalveRixBottomSheetPresenter()
        
        override fun bind(target: ChooseTalveRixBottomSheetFragment, presenter: MvpPresenter<*>) {
            // Moxy hands the presenter over as MvpPresenter<*>, and a presenter of any other type
            // would throw ClassCastException here.
            target.presenter = presenter as ChooseTalveRixBottomSheetPresenter
        }
    }
}
