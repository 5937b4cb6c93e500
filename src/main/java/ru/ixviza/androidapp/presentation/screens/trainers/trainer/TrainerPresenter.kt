/*
 * Backs the trainer screen: it keeps the chosen trainer and exposes the trainers-onboarding flag.
 * It reads the flag through trainerInteractor and sets it through trainersRepository. All injected
 * fields are filled in init, so they are ready before either method is called.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.trainer

import settings.FlagReader
import settings.FlagWriter
import app.repository.TrainerRepository
import trainer.TrainerView
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder

class TrainerPresenter: BaseMvpPresenter<TrainerView>() {

    @Inject
    lateinit var trainerInteractor: FlagReader

    @Inject
    lateinit var trainersRepository: FlagWriter

    @Inject
    lateinit var subscriptionInteractor: TrainerRepository

    var trainer: Trainer? = null

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun isTrainersOnboardingShown(): Boolean = trainerInteractor.isEnabled()

    fun setIsTrainersOnboardingShown() {
        trainersRepository.enable()
    }
}
