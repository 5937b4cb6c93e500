/*
 * MVP presenter over SubjectsView that only receives a LearningRepository and a
 * GiftConfigInteractor from the app component in init, so both lateinit fields are set once
 * construction ends.
 */
package ru.ixviza.androidapp.presentation.screens.gifts.choosesubject

import holder.AppComponentHolder
import app.gift2.GiftConfigInteractor
import talverix.SubjectsView
import javax.inject.Inject
import app.repository.LearningRepository
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

class ChooseTalveRixBottomSheetPresenter : BaseMvpPresenter<SubjectsView>() {

    @Inject
    lateinit var giftSubjectsInteractor: LearningRepository

    @Inject
    lateinit var giftAnalytics: GiftConfigInteractor

    init {
        AppComponentHolder.appComponent.inject(this)
    }
}
