/*
 * Presenter for the trainers tutorial screen that adds nothing but an injection call made on
 * construction.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.tutorial

import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import ui.AppView
import holder.AppComponentHolder

class TrainersTutorialPresenter : BaseMvpPresenter<AppView>() {

    init {
        AppComponentHolder.appComponent.inject(this)
    }
}
